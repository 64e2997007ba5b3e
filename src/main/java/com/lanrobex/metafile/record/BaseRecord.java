/*
 * Base of all records. It holds the type code fixed at construction and declares read for parsing
 * parameters. render is left empty for subclasses to override, and toString is built by reflection
 * over the fields of every subclass.
 */
package com.lanrobex.metafile.record;

import com.lanrobex.metafile.io.RecordInput;
import com.lanrobex.metafile.render.RenderContext;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A metafile record of one type (its record function code).
 */
public abstract class BaseRecord {

    private final int type;

    protected BaseRecord(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /**
     * Reads the record's parameters; recLen is their length in bytes (the record size less its
     * 6-byte header).
     */
    public abstract void read(RecordInput input, int recLen) throws IOException;

    /** Draws the record; most records draw nothing. */
    public void render(RenderContext context) {
    }

    /** The class name, the type code and each field's value. */
    @Override
    public String toString() {
        StringBuilder text = new StringBuilder(String.format("%s 0x%04X", getClass().getSimpleName(), type));
        List<Class<?>> classes = new ArrayList<Class<?>>();
        // The chain stops before BaseRecord, so type appears only in the header; inserting at 0
        // puts superclass fields before subclass ones.
        for (Class<?> c = getClass(); c != BaseRecord.class; c = c.getSuperclass()) {
            classes.add(0, c);
        }
        for (Class<?> c : classes) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                    continue;
                }
                // Needed because most record fields are private.
                field.setAccessible(true);
                String value;
                try {
                    // Wrapping the value in a one-element array lets deepToString print arrays by
                    // content, and the outer brackets are cut off below. So an int[] {1, 2} prints
                    // as "[1, 2]", and null as "null".
                    value = Arrays.deepToString(new Object[] { field.get(this) });
                } catch (IllegalAccessException e) {
                    value = "[?]";
                }
                text.append(' ').append(field.getName()).append('=').append(value, 1, value.length() - 1);
            }
        }
        return text.toString();
    }
}

/*
 * Abstract base that only stores the immutable value. Subclasses add nothing but their class name,
 * which toString prints, so a tint of 40000 shows as "ColorTint(40000)".
 */
package com.lanrobex.office.color;

/**
 * One step applied to a base colour, with its value in 1/100000 as in OOXML (100000 = 100%).
 */
public abstract class ColorTransform {

    private final int value;

    protected ColorTransform(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(" + value + ")";
    }
}

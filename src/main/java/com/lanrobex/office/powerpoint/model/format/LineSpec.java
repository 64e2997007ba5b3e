/*
 * Immutable pair of a kind number and a colour spec. It is built only through ofType, which leaves
 * the colour null, or through withColor, and nothing ties the kind to whether a colour is present.
 */
package com.lanrobex.office.powerpoint.model.format;

import com.lanrobex.office.powerpoint.color.ColorSpec;

/**
 * A line of a chart element: its kind (0 none, 1 solid, other values the style's own kinds) and
 * its colour (null for kind 0).
 */
public class LineSpec {

    private final int kind;
    private final ColorSpec color;

    private LineSpec(int kind, ColorSpec color) {
        this.kind = kind;
        this.color = color;
    }

    public static LineSpec ofType(int kind) {
        return new LineSpec(kind, null);
    }

    public static LineSpec withColor(int kind, ColorSpec color) {
        return new LineSpec(kind, color);
    }

    public int getKind() {
        return kind;
    }

    public ColorSpec getColor() {
        return color;
    }

    @Override
    public String toString() {
        // Prints "LineSpec(0)" without a colour and "LineSpec(1, Accent2)" with one.
        return "LineSpec(" + kind + (color == null ? "" : ", " + color) + ")";
    }
}

/*
 * Immutable pair of a kind number and a colour spec. It is built only through ofType, which leaves
 * the colour null, or through withColor, and nothing ties the kind to whether a colour is present.
 */
package com.lanrobex.office.powerpoint.model.format;

import com.lanrobex.office.powerpoint.color.ColorSpec;

/**
 * A fill of a chart element: its kind (0 none, 1 solid, other values the style's own kinds) and
 * its colour (null for kind 0).
 */
public class FillSpec {

    private final int kind;
    private final ColorSpec color;

    private FillSpec(int kind, ColorSpec color) {
        this.kind = kind;
        this.color = color;
    }

    public static FillSpec ofType(int kind) {
        return new FillSpec(kind, null);
    }

    public static FillSpec withColor(int kind, ColorSpec color) {
        return new FillSpec(kind, color);
    }

    public int getKind() {
        return kind;
    }

    public ColorSpec getColor() {
        return color;
    }

    @Override
    public String toString() {
        // Prints "FillSpec(0)" without a colour and "FillSpec(1, Accent2)" with one.
        return "FillSpec(" + kind + (color == null ? "" : ", " + color) + ")";
    }
}

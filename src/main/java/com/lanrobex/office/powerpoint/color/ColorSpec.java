/*
 * Pairs a theme colour slot with the ordered transforms applied to it. The private constructor
 * makes the two static factories the only way to build one.
 */
package com.lanrobex.office.powerpoint.color;

import com.lanrobex.office.color.ColorTransform;
import com.lanrobex.office.powerpoint.model.ColorScheme.ThemeColor;

import java.util.Collections;
import java.util.List;

/**
 * A theme colour and the transforms applied to it, in order.
 */
public class ColorSpec {

    private final ThemeColor themeColor;
    private final List<ColorTransform> transforms;

    private ColorSpec(ThemeColor themeColor, List<ColorTransform> transforms) {
        this.themeColor = themeColor;
        this.transforms = transforms;
    }

    public static ColorSpec of(ThemeColor themeColor) {
        // The shared empty list cannot be modified, so adding to the list returned by
        // getTransforms fails here.
        return new ColorSpec(themeColor, Collections.<ColorTransform>emptyList());
    }

    public static ColorSpec withTransforms(ThemeColor themeColor, List<ColorTransform> transforms) {
        // The caller's list is stored as is, not copied, so later changes to it show through.
        return new ColorSpec(themeColor, transforms);
    }

    public ThemeColor getThemeColor() {
        return themeColor;
    }

    public List<ColorTransform> getTransforms() {
        return transforms;
    }

    @Override
    public String toString() {
        // Prints the slot name and then each transform, for example "Accent1 ColorTint(40000)"; a
        // null themeColor makes this throw.
        StringBuilder text = new StringBuilder(themeColor.name());
        for (ColorTransform transform : transforms) {
            text.append(' ').append(transform);
        }
        return text.toString();
    }
}

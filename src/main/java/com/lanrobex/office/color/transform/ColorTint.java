/*
 * Adds no state or behaviour; ColorTransform stores and prints the value, as in
 * "ColorTint(40000)".
 */
package com.lanrobex.office.color.transform;

import com.lanrobex.office.color.ColorTransform;

/**
 * Tint (OOXML a:tint): keeps value/100000 of the colour and moves the rest towards white.
 */
public class ColorTint extends ColorTransform {

    public ColorTint(int value) {
        super(value);
    }
}

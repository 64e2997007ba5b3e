/*
 * Adds no state or behaviour; ColorTransform stores and prints the value, as in
 * "ColorShade(75000)".
 */
package com.lanrobex.office.color.transform;

import com.lanrobex.office.color.ColorTransform;

/**
 * Shade (OOXML a:shade): keeps value/100000 of the colour and moves the rest towards black.
 */
public class ColorShade extends ColorTransform {

    public ColorShade(int value) {
        super(value);
    }
}

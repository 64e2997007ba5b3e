/*
 * A container for ThemeColor only; ColorSpec's toString prints a constant's name, such as
 * "Accent1".
 */
package com.lanrobex.office.powerpoint.model;

/**
 * A theme's colour scheme; a colour spec names its colours by these slots.
 */
public class ColorScheme {

    public enum ThemeColor {
        Dark1, Light1, Text1, Background1, Accent1, Accent2, Accent3, Accent4, Accent5, Accent6
    }
}

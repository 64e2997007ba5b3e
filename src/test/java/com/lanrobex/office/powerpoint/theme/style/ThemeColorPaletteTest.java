/*
 * Checks the per-style choices of ThemeColorPalette through the toString of the LineSpec and
 * FillSpec it returns: the series colour cycle of a style, refusal of style numbers outside 1 to
 * 48, kind and colour changes at row boundaries, which modifier a tint request yields, and
 * blending across repeated cycles. Every check compares strings, so a change in LineSpec or
 * FillSpec formatting also fails these tests.
 */
package com.lanrobex.office.powerpoint.theme.style;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.lanrobex.office.powerpoint.model.format.FillSpec;
import com.lanrobex.office.powerpoint.model.format.LineSpec;

import org.junit.Test;

public class ThemeColorPaletteTest {

    /** Series colours of a style, and styles outside 1..48 refused. */
    @Test
    public void seriesColoursOfAStyle() {
        ThemeColorPalette colorful = new ThemeColorPalette(10);
        StringBuilder cycle = new StringBuilder();
        // With 7 series, series 0 to 5 take Accent1 to Accent6 with a shade, and series 6 wraps
        // back to Accent1 with a tint.
        for (int series = 0; series < 7; series++) {
            cycle.append(colorful.effectAt(series, 7)).append('\n');
        }
        assertEquals("LineSpec(1, Accent1 ColorShade(76666))\nLineSpec(1, Accent2 ColorShade(76666))\n"
                + "LineSpec(1, Accent3 ColorShade(76666))\nLineSpec(1, Accent4 ColorShade(76666))\n"
                + "LineSpec(1, Accent5 ColorShade(76666))\nLineSpec(1, Accent6 ColorShade(76666))\n"
                + "LineSpec(1, Accent1 ColorTint(76666))\n", cycle.toString());

        ThemeColorPalette accent1 = new ThemeColorPalette(11);
        // Style 11 uses Accent1 for every series, so the series differ only by their shade or tint
        // ratio.
        assertEquals("LineSpec(1, Accent1 ColorShade(58000))", accent1.effectAt(0, 3).toString());
        assertEquals("LineSpec(1, Accent1 ColorShade(86000))", accent1.effectAt(1, 3).toString());
        assertEquals("LineSpec(1, Accent1 ColorTint(85999))", accent1.effectAt(2, 3).toString());
        assertEquals("FillSpec(1, Light1)", accent1.fillAt(2, 3).toString());

        // 0 and 49 are the nearest values outside 1..48 on each side.
        for (int style : new int[] { 0, 49 }) {
            try {
                new ThemeColorPalette(style);
                fail("style " + style + " accepted");
            } catch (IllegalArgumentException expected) {
            }
        }
    }

    /** Kinds and colours change at the row bounds 16/17, 32/33 and 40/41. */
    @Test
    public void rowsDecideKindsAndColours() {
        // Each row is a style, the expected kind of lineEffectTint and the expected kind of
        // lineFillDefault; each pair of rows sits on either side of a bound.
        int[][] rows = { { 16, 1, 1 }, { 17, 3, 0 }, { 32, 3, 0 }, { 33, 1, 1 }, { 40, 1, 1 }, { 41, 3, 0 } };
        for (int[] row : rows) {
            ThemeColorPalette palette = new ThemeColorPalette(row[0]);
            assertEquals("style " + row[0], row[1], palette.lineEffectTint().getKind());
            assertEquals("style " + row[0], row[2], palette.lineFillDefault().getKind());
        }
        // Style 17's default line fill has kind 0 and no colour at all.
        assertNull(new ThemeColorPalette(17).lineFillDefault().getColor());
        assertEquals("LineSpec(0, Background1)", new ThemeColorPalette(32).textEffectTint().toString());
        assertEquals("LineSpec(1, Dark1 ColorTint(20000))", new ThemeColorPalette(33).textEffectTint().toString());
        assertEquals("LineSpec(1, Accent4)", new ThemeColorPalette(38).textEffectTint().toString());
        assertEquals("LineSpec(1, Dark1 ColorTint(94999))", new ThemeColorPalette(48).textEffectTint().toString());
    }

    /** A tint is asked with the solid mode; the tint mode gives a shade. */
    @Test
    public void tintModeGivesAShade() {
        assertEquals("FillSpec(1, Dark1 ColorShade(25000))", new ThemeColorPalette(35).defaultFill().toString());
        assertEquals("FillSpec(1, Accent3 ColorShade(50000))", new ThemeColorPalette(37).fillAt(0, 1).toString());
        assertEquals("FillSpec(1, Text1 ColorTint(75000))", new ThemeColorPalette(1).primaryFill().toString());
        // Style 1 with one series gives an empty fill: kind 0 and a null colour.
        FillSpec none = new ThemeColorPalette(1).fillAt(0, 1);
        assertEquals(0, none.getKind());
        assertNull(none.getColor());
    }

    /** Six base colours per cycle, then the cycle's blend after them; ratios are truncated. */
    @Test
    public void greyStylesBlendEachCycle() {
        LineSpec second = new ThemeColorPalette(1).effectAt(7, 12);
        // Series 7 of 12 is past the first cycle of six, so the cycle's blend is added as a second
        // modifier. Values such as 64999 instead of 65000 come from truncating a computed ratio,
        // so a change of rounding moves these expectations by one.
        assertEquals("LineSpec(1, Dark1 ColorTint(55000) ColorTint(100000))", second.toString());
        assertEquals("LineSpec(3, Dark1 ColorTint(5000) ColorShade(64999))",
                new ThemeColorPalette(41).effectAt(0, 12).toString());
        assertEquals("FillSpec(1, Accent2 ColorShade(50000) ColorShade(64999))",
                new ThemeColorPalette(34).fillAt(1, 12).toString());
    }
}

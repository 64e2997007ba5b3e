/*
 * An interface with no implementation here: the FillSpec methods give fills and the LineSpec
 * methods give lines. Methods that take seriesIndex and seriesCount let an implementation vary the
 * result by series position, while the others return one spec per element.
 */
package com.lanrobex.office.powerpoint.model.theme;

import com.lanrobex.office.powerpoint.model.format.FillSpec;
import com.lanrobex.office.powerpoint.model.format.LineSpec;

/**
 * The fills and lines a chart style gives each chart element, and each series
 * (seriesIndex of seriesCount).
 */
public interface ThemeStyleSource {

    /**
     * Each per-series method receives both the position and the total, so its answer can depend on
     * either one.
     */
    FillSpec fillAt(int seriesIndex, int seriesCount);
    FillSpec fillAtAlt(int seriesIndex, int seriesCount);
    FillSpec fillAtBorder(int seriesIndex, int seriesCount);
    FillSpec fillAtShadow(int seriesIndex, int seriesCount);
    FillSpec fillPrimaryAlt();
    FillSpec fillPrimaryBorder();
    FillSpec fillPrimaryEdge();
    FillSpec fillPrimaryGlow();
    FillSpec fillPrimaryReflection();
    FillSpec fillPrimaryShadow();
    FillSpec lineFillAccent();
    FillSpec lineFillDefault();
    FillSpec lineFillShade();
    FillSpec noFill();
    FillSpec noFillBackground();
    FillSpec noFillEdge();
    FillSpec noFillGlow();
    FillSpec noFillLine();
    FillSpec noFillReflection();
    FillSpec noFillShadow();
    FillSpec noFillText();
    FillSpec primaryFill();
    FillSpec textFillAccent();
    FillSpec textFillAlt();
    FillSpec textFillDefault();
    FillSpec textFillShade();
    /**
     * The LineSpec group starts here; its per-series methods take the same two arguments as the
     * fill ones above.
     */
    LineSpec backgroundEffect();
    LineSpec effectAt(int seriesIndex, int seriesCount);
    LineSpec effectAtAlt(int seriesIndex, int seriesCount);
    LineSpec effectAtShadow(int seriesIndex, int seriesCount);
    LineSpec emptyBackgroundEffect();
    LineSpec emptyEdgeEffect();
    LineSpec emptyEffect();
    LineSpec emptyLineEffect();
    LineSpec emptyReflectionEffect();
    LineSpec emptyShadowEffect();
    LineSpec emptyTextEffect();
    LineSpec lineEffectDefault();
    LineSpec lineEffectTint();
    LineSpec primaryEffect();
    LineSpec primaryFillEffect();
    LineSpec textEffectShade();
    LineSpec textEffectTint();
}

/*
 * Maps a style number from 1 to 48 to theme-colour fills and line effects, reading the number as
 * six rows of eight styles: the row picks the base colours and the position in the row picks
 * Accent1 to Accent6 or a dark colour. The constructor builds four nested helpers, each holding a
 * back-reference that reads styleIndex on every call, so every call builds a fresh ColorSpec and
 * nothing is cached. Each interface method pairs an int from one helper (a kind, index or width)
 * with a ColorSpec from another and wraps the pair in a FillSpec or LineSpec. Methods taking width
 * and height walk a cycle of six colours and, through blendFactor, step a shade or tint across
 * later cycles.
 */
package com.lanrobex.office.powerpoint.theme.style;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.lanrobex.office.color.ColorTransform;
import com.lanrobex.office.color.transform.ColorShade;
import com.lanrobex.office.color.transform.ColorTint;
import com.lanrobex.office.powerpoint.color.ColorSpec;
import com.lanrobex.office.powerpoint.model.ColorScheme.ThemeColor;
import com.lanrobex.office.powerpoint.model.format.FillSpec;
import com.lanrobex.office.powerpoint.model.format.LineSpec;
import com.lanrobex.office.powerpoint.model.theme.ThemeStyleSource;

public class ThemeColorPalette implements ThemeStyleSource{

    /**
     * Only MODE_SOLID is tested, in tintedColor; any other value there, MODE_TINT included,
     * produces a ColorShade rather than a ColorTint.
     */
    private static final int MODE_SOLID = 0;
    private static final int MODE_TINT = 1;
    private static final int MODE_SHADE = 2;
    private static final int MODE_ALPHA = 3;
    
    private static final int SIDE_START = 0;
    private static final int SIDE_END = 1;

    /**
     * Package-private so the nested helpers can read it directly; it is set only in the
     * constructor, so its 1 to 48 range holds for the object's life.
     */
    int styleIndex;
    private TextSource textSource;
    private BackgroundSource backgroundSource;
    private LineSource lineSource;
    private FillSource fillSource;

    public ThemeColorPalette(int styleIndex) {
        // Guava's checkArgument throws IllegalArgumentException for 0, 49 or any other value
        // outside the range, before any helper exists.
        Preconditions.checkArgument(styleIndex >= 1 && styleIndex <= 48);
        this.styleIndex = styleIndex;
        // Each helper gets this palette; FillSource also builds its own ShadeFactory over the same
        // palette.
        this.textSource = new TextSource(this);
        this.backgroundSource = new BackgroundSource(this);
        this.lineSource = new LineSource(this);
        this.fillSource = new FillSource(this);
    }

    @Override
    public FillSpec primaryFill() {
        // Example: style 10 gives textIndex 1 and Text1 with ColorTint(75000); style 45 gives
        // index 0 and plain Light1.
        ColorSpec color = textSource.textFillLight();
        return FillSpec.withColor(textSource.textIndexDefault(), color);
    }

    @Override
    public LineSpec primaryFillEffect() {
        // The int is fixed at 1; the colour is Background1 up to style 32, Light1 for 33 to 40 and
        // Dark1 for 41 to 48.
        return LineSpec.withColor(1, backgroundSource.backgroundFill());
    }

    @Override
    public FillSpec noFill() {
        // Like the other ofType(0) results in this class, it carries no colour and does not depend
        // on styleIndex.
        return FillSpec.ofType(0);
    }

    @Override
    public LineSpec primaryEffect() {
        return LineSpec.ofType(0);
    }

    @Override
    public FillSpec noFillLine() {
        return FillSpec.ofType(0);
    }

    @Override
    public LineSpec emptyEffect() {
        return LineSpec.ofType(0);
    }

    @Override
    public FillSpec noFillText() {
        return FillSpec.ofType(0);
    }

    @Override
    public LineSpec backgroundEffect() {
        // Same colour as textEffectTint, but with a fixed 1 instead of backgroundIndex, so styles
        // up to 32 differ between the two.
        return LineSpec.withColor(1, backgroundSource.backgroundTintAlt());
    }

    @Override
    public FillSpec noFillBackground() {
        return FillSpec.ofType(0);
    }

    @Override
    public LineSpec emptyBackgroundEffect() {
        return LineSpec.ofType(0);
    }

    @Override
    public FillSpec textFillAccent() {
        // Text1 for styles up to 32 and Dark1 after that, with no transform.
        return FillSpec.withColor(1, textSource.textFill());
    }

    @Override
    public LineSpec emptyTextEffect() {
        return LineSpec.ofType(0);
    }

    @Override
    public FillSpec noFillEdge() {
        return FillSpec.ofType(0);
    }

    @Override
    public LineSpec emptyEdgeEffect() {
        return LineSpec.ofType(0);
    }

    @Override
    public FillSpec textFillShade() {
        // Same colour as primaryFill, because textFillAltDefault and textFillLight return the same
        // thing; only the int source differs by name.
        ColorSpec color = textSource.textFillAltDefault();
        return FillSpec.withColor(textSource.textIndex(), color);
    }

    @Override
    public LineSpec textEffectTint() {
        // The int is 0 up to style 32 and 1 after; textEffectShade calls the same two helpers
        // through their Default aliases, so both return equal values.
        ColorSpec color = backgroundSource.backgroundTint();
        return LineSpec.withColor(backgroundSource.backgroundIndex(), color);
    }

    @Override
    public FillSpec noFillGlow() {
        return FillSpec.ofType(0);
    }

    @Override
    public LineSpec textEffectShade() {
        ColorSpec color = backgroundSource.backgroundTintDefault();
        return LineSpec.withColor(backgroundSource.backgroundIndexDefault(), color);
    }

    @Override
    public FillSpec textFillDefault() {
        // Delegates to the same colour as textFillAccent, so the two results match for every
        // style.
        return FillSpec.withColor(1, textSource.textFillDefault());
    }

    @Override
    public FillSpec textFillAlt() {
        // Text1 with ColorTint of ratio times 100000: 50000 for styles up to 40 and about 90000
        // for 41 to 48.
        return FillSpec.withColor(1, textSource.textTint());
    }

    @Override
    public FillSpec noFillShadow() {
        return FillSpec.ofType(0);
    }

    @Override
    public LineSpec emptyShadowEffect() {
        return LineSpec.ofType(0);
    }

    @Override
    public FillSpec lineFillAccent() {
        // Uses textFillLight with a fixed 1, so its colour matches primaryFill while the int may
        // differ.
        return FillSpec.withColor(1, textSource.textFillAlt());
    }

    @Override
    public LineSpec emptyLineEffect() {
        return LineSpec.ofType(0);
    }

    @Override
    public FillSpec lineFillShade() {
        // The int is 1 for styles 1 to 16 and 33 to 40 and 0 otherwise; lineFillDefault yields
        // null for 17 to 32 and 41 to 48, so those styles pass a null colour.
        ColorSpec color = lineSource.lineFillDefault();
        return FillSpec.withColor(lineSource.lineWidthDefault(), color);
    }

    @Override
    public LineSpec lineEffectTint() {
        // lineWidth gives 3 for styles 17 to 32 and 41 to 48 and 1 otherwise, paired with the
        // lighter or shaded lineFillAlt colour.
        ColorSpec color = lineSource.lineFillAlt();
        return LineSpec.withColor(lineSource.lineWidth(), color);
    }

    @Override
    public FillSpec lineFillDefault() {
        // Calls the same two helpers as lineFillShade, so the two return equal values for every
        // style.
        ColorSpec color = lineSource.lineFillDefault();
        return FillSpec.withColor(lineSource.lineWidthDefault(), color);
    }

    @Override
    public LineSpec lineEffectDefault() {
        // Same int as lineEffectTint, but with the lineFill colour, which falls back to Light1 for
        // styles 22, 33 to 40 and 42.
        ColorSpec color = lineSource.lineFill();
        return LineSpec.withColor(lineSource.lineWidth(), color);
    }

    @Override
    public FillSpec noFillReflection() {
        return FillSpec.ofType(0);
    }

    @Override
    public LineSpec emptyReflectionEffect() {
        return LineSpec.ofType(0);
    }

    /**
     * Shared by the six fillPrimary overrides below; the int is fixed at 1 and only the
     * textFillDark colour varies with style.
     */
    public FillSpec defaultFill(){
        return FillSpec.withColor(1, textSource.textFillDark());
    }

    @Override
    public FillSpec fillPrimaryAlt() {
        return defaultFill();
    }

    @Override
    public FillSpec fillPrimaryBorder() {
        return defaultFill();
    }

    @Override
    public FillSpec fillPrimaryEdge() {
        return defaultFill();
    }

    @Override
    public FillSpec fillPrimaryGlow() {
        return defaultFill();
    }

    @Override
    public FillSpec fillPrimaryShadow() {
        return defaultFill();
    }

    @Override
    public FillSpec fillPrimaryReflection() {
        return defaultFill();
    }

    @Override
    public FillSpec fillAt(int width, int height) {
        // tintKind gives 1 only for styles 9 to 16 and 33 to 40; for styles 1 to 8, 17 to 32 and
        // 41 to 48 the int is 0 and tintFor returns null.
        ColorSpec color = fillSource.tintFor(width, height);
        return FillSpec.withColor(fillSource.tintKind(), color);
    }

    @Override
    public LineSpec effectAt(int width, int height) {
        // The colour comes from fillFor, which chooses a shade family or an accent by style and a
        // position from width and height.
        ColorSpec color = fillSource.fillFor(width, height);
        return LineSpec.withColor(fillSource.fillKind(), color);
    }

    @Override
    public FillSpec fillAtAlt(int width, int height) {
        // Both helpers are aliases of those fillAt uses, so this returns the same as fillAt.
        ColorSpec color = fillSource.tintForDefault(width, height);
        return FillSpec.withColor(fillSource.tintKindDefault(), color);
    }

    @Override
    public LineSpec effectAtAlt(int width, int height) {
        // Same colour as effectAt; the int is 3 only for styles 18, 26 and 42 and 1 for all
        // others.
        ColorSpec color = fillSource.fillForOffset(width, height);
        return LineSpec.withColor(fillSource.fillKindAlt(), color);
    }

    @Override
    public FillSpec fillAtBorder(int width, int height) {
        // The colour is fillFor's; the int handed to FillSpec is the literal 1.
        ColorSpec color = fillSource.fillForBorder(width, height);
        int kind = fillSource.fillDepth();
        return FillSpec.withColor(1, color);
    }

    @Override
    public FillSpec fillAtShadow(int width, int height) {
        // fillForAlt delegates to fillFor, so only the fixed int 1 separates this from effectAt.
        return FillSpec.withColor(1, fillSource.fillForAlt(width, height));
    }

    @Override
    public LineSpec effectAtShadow(int width, int height) {
        // fillForSecondary and fillKindDefault alias fillFor and fillKind, so this matches
        // effectAt except for the LineSpec type.
        ColorSpec color = fillSource.fillForSecondary(width, height);
        return LineSpec.withColor(fillSource.fillKindDefault(), color);
    }

    /**
     * Worked numbers: value 0 and iteration 0 give m = 0.5 times 1.4 minus 0.7 = 0, so
     * ColorTint(100000); value 0 and iteration 2 give m of about -0.35 and a ColorShade of about
     * 65000; value 2 and iteration 2 give m of about 0.35 and a ColorTint of about 65000. The cast
     * divides in float, so the ratio is not truncated to an integer.
     */
    final ColorTransform blendFactor(int value, int iteration){
        // Offset from -0.7 to 0.7
        float m = (float) ( value + 1 ) / ( iteration + 2 ) * 1.4f -  .7f;
        // Negative offsets shade, the others tint
        return m < 0 ? new ColorShade((int) ((m + 1) * 100000.0)) : new ColorTint((int) ((1 - m) * 100000.0));
    }

    /**
     * The ratio times 100000 is truncated by the int cast: 0.25 gives 25000, so MODE_SOLID yields
     * ColorTint(25000) and MODE_TINT yields ColorShade(25000). Ratios such as 0.95 land one below
     * the round figure because of float rounding.
     */
    final ColorSpec tintedColor(ThemeColor src, int method, float ratio){
        if(method == MODE_SOLID){
            ColorTransform tint = new ColorTint((int) (ratio * 100000.0));
            return ColorSpec.withTransforms(src, ImmutableList.of(tint));
        } else {
            ColorTransform shade = new ColorShade((int) (ratio * 100000.0));
            return ColorSpec.withTransforms(src, ImmutableList.of(shade));
        }
    }

    /**
     * Wraps the theme colour with no transforms.
     */
    private ColorSpec resolveColor(ThemeColor color){
        return ColorSpec.of(color);
    }

    /**
     * Positions 0 to 5 map in order to Accent1 to Accent6; any other position throws
     * IllegalStateException, which reaches callers such as tintFill.
     */
    private ThemeColor accentForIndex(int pos){
        switch (pos){
            case 0:
                return ThemeColor.Accent1;
            case 1:
                return ThemeColor.Accent2;
            case 2:
                return ThemeColor.Accent3;
            case 3:
                return ThemeColor.Accent4;
            case 4:
                return ThemeColor.Accent5;
            case 5:
                return ThemeColor.Accent6;
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * Supplies the ints and colours for the size-dependent methods; its colour choices use either
     * ShadeFactory or the palette's accent and blend helpers.
     */
    static class FillSource {

        final ThemeColorPalette palette;
        private ShadeFactory shadeFactory;

        FillSource(ThemeColorPalette palette) {
            this.palette = palette;
            this.shadeFactory = new ShadeFactory(palette);
        }

        /**
         * Returns 1 for styles 1 to 16 and 33 to 40 and 3 for 17 to 32 and 41 to 48, the same
         * bands as LineSource.lineWidth.
         */
        public int fillKind(){
            int result = 1;
            if(palette.styleIndex > 16){
                if(palette.styleIndex <= 32){
                    result = 3;
                } else if (palette.styleIndex > 40){
                    result = 3;
                }
            }
            return result;
        }

        public int fillKindAlt(){
            return palette.styleIndex != 18 && palette.styleIndex != 26 && palette.styleIndex != 42 ? 1 : 3;
        }

        public int fillKindDefault(){
            return fillKind();
        }

        /**
         * The first column of each row (1, 9, 17, 25, 33) uses shade mode 1, the second column (2,
         * 10, 18, 26, 34, 42) uses mode 2, and style 41 alone uses mode 4. Here width and height
         * go to ShadeFactory, which divides them into cycles of six.
         */
        public ColorSpec fillFor(int width, int height){
            switch (palette.styleIndex){
                case 1:
                case 9:
                case 17:
                case 25:
                case 33:
                    return shadeFactory.shadeFor(1, width, height);
                case 2:
                case 10:
                case 18:
                case 26:
                case 34:
                case 42:
                    return shadeFactory.shadeFor(2, width, height);
                case 41:
                    return shadeFactory.shadeFor(4, width, height);
                default:
                    // Styles 3..8 of each row of eight use Accent1..Accent6
                    ThemeColor accent = palette.accentForIndex((palette.styleIndex - 1) % 8 - 2);
                    // Unlike shadeFor, width and height go to blendFactor unchanged, so width 0
                    // with height 0 gives ColorTint(100000).
                    ColorTransform factor = palette.blendFactor(width, height);
                    return ColorSpec.withTransforms(accent, ImmutableList.of(factor));
            }
        }

        public ColorSpec fillForOffset(int width, int height){
            return fillFor(width, height);
        }

        public ColorSpec fillForSecondary(int width, int height){
            return fillFor(width, height);
        }

        /**
         * Returns 1 only for styles 9 to 16 and 33 to 40, and 0 for all others.
         */
        public int tintKind(){
            int result = 0;
            if(palette.styleIndex > 8){
                if(palette.styleIndex <= 16){
                    result = 1;
                } else if (palette.styleIndex > 32 && palette.styleIndex <= 40){
                    result = 1;
                }
            }
            return result;
        }

        public int tintKindDefault(){
            return tintKind();
        }

        /**
         * Only styles 9 to 16 and 33 to 40 get a colour; every other style leaves result null.
         */
        public ColorSpec tintFor(int width, int height){
            ColorSpec result = null;
            if(palette.styleIndex >= 9 && palette.styleIndex <= 16){
                result = palette.resolveColor(ThemeColor.Light1);
            } else if (palette.styleIndex == 33){
                // MODE_TINT goes down the non-solid branch, so this is Dark1 with
                // ColorShade(50000).
                result = palette.tintedColor(ThemeColor.Dark1, ThemeColorPalette.MODE_TINT, 0.5f);
            } else if (palette.styleIndex == 34){
                // Mode 3, the accent-with-ColorShade(50000) family, is reached only from this
                // branch.
                result = shadeFactory.shadeFor(3, width, height);
            } else if (palette.styleIndex >= 35 && palette.styleIndex <= 40){
                // Style 35 gives position 0 and Accent1, up to style 40, which gives Accent6, each
                // with ColorShade(50000).
                ThemeColor accent = palette.accentForIndex(palette.styleIndex - 35);
                result = palette.tintedColor(accent, ThemeColorPalette.MODE_TINT, 0.5f);
            }
            return result;
        }

        public ColorSpec tintForDefault(int width, int height){
            return tintFor(width, height);
        }

        /**
         * Returns 3 for styles 1 to 8, 7 for 25 to 32 and 5 for every other style.
         */
        public int fillDepth(){
            int result = 5;
            if(palette.styleIndex <= 8){
                result = 3;
            } else if(palette.styleIndex > 24 && palette.styleIndex <= 32){
                result = 7;
            }
            return result;
        }

        public ColorSpec fillForAlt(int width, int height){
            return fillFor(width, height);
        }

        public ColorSpec fillForBorder(int width, int height){
            return fillFor(width, height);
        }
    }

    /**
     * Holds no state beyond the palette reference; each method reads styleIndex afresh.
     */
    static class BackgroundSource {

        final ThemeColorPalette palette;

        BackgroundSource(ThemeColorPalette palette) {
            this.palette = palette;
        }

        public ColorSpec backgroundFill(){
            return palette.styleIndex <= 32 ? palette.resolveColor(ThemeColor.Background1) :
                    (palette.styleIndex <= 40 ? palette.resolveColor(ThemeColor.Light1) :
                        palette.resolveColor(ThemeColor.Dark1));
        }

        /**
         * Styles up to 32 get Background1; 33 and 34 get Dark1 with ColorTint(20000); 35 to 40 get
         * plain Accent1 to Accent6 in order; 41 to 48 get Dark1 with a ColorTint of about 95000.
         */
        public ColorSpec backgroundTint(){
            return palette.styleIndex <= 32 ? palette.resolveColor(ThemeColor.Background1) :
                    (palette.styleIndex <= 34 ? palette.tintedColor(ThemeColor.Dark1, ThemeColorPalette.MODE_SOLID, 0.2f) :
                        (palette.styleIndex == 35 ? palette.resolveColor(ThemeColor.Accent1) :
                            (palette.styleIndex == 36 ? palette.resolveColor(ThemeColor.Accent2) :
                                (palette.styleIndex == 37 ? palette.resolveColor(ThemeColor.Accent3) :
                                    (palette.styleIndex == 38 ? palette.resolveColor(ThemeColor.Accent4) :
                                        (palette.styleIndex == 39 ? palette.resolveColor(ThemeColor.Accent5) :
                                            (palette.styleIndex == 40 ? palette.resolveColor(ThemeColor.Accent6) :
                                                palette.tintedColor(ThemeColor.Dark1, ThemeColorPalette.MODE_SOLID, 0.95f))))))));
        }

        public ColorSpec backgroundTintDefault(){
            return backgroundTint();
        }

        public ColorSpec backgroundTintAlt(){
            return backgroundTint();
        }

        /**
         * Returns 0 for styles up to 32 and 1 for 33 to 48.
         */
        public int backgroundIndex(){
            return palette.styleIndex <= 32 ? 0 : 1;
        }

        public int backgroundIndexDefault(){
            return backgroundIndex();
        }
    }

    /**
     * Each colour here is picked by style band alone: up to 32, 33 to 40 (with 33 and 34 sometimes
     * split off), and 41 to 48.
     */
    static class TextSource {

        final ThemeColorPalette palette;

        TextSource(ThemeColorPalette palette) {
            this.palette = palette;
        }

        public ColorSpec textFill(){
            return palette.styleIndex <= 32 ? palette.resolveColor(ThemeColor.Text1) :
                    palette.resolveColor(ThemeColor.Dark1);
        }

        public ColorSpec textFillDefault(){
            return textFill();
        }

        /**
         * The local named index is a tint ratio, not a position; the result is always Text1 with a
         * ColorTint.
         */
        public ColorSpec textTint(){
            float index = palette.styleIndex <= 40 ? 0.5f : 0.9f;
            return palette.tintedColor(ThemeColor.Text1, ThemeColorPalette.MODE_SOLID, index);
        }

        /**
         * Styles up to 32 give Text1 and 33 to 40 give Dark1, each with ColorTint(75000); 41 to 48
         * give plain Light1.
         */
        public ColorSpec textFillLight(){
            return palette.styleIndex <= 32 ? palette.tintedColor(ThemeColor.Text1, ThemeColorPalette.MODE_SOLID, 0.75f) :
                    (palette.styleIndex <= 40 ? palette.tintedColor(ThemeColor.Dark1, ThemeColorPalette.MODE_SOLID, 0.75f) :
                        palette.resolveColor(ThemeColor.Light1));
        }

        public ColorSpec textFillAlt(){
            return textFillLight();
        }

        public ColorSpec textFillAltDefault(){
            return textFillLight();
        }

        /**
         * Example: style 36 falls in 35 to 40 and gets Dark1 with ColorShade(25000), because
         * MODE_TINT takes the shade branch in tintedColor.
         */
        public ColorSpec textFillDark(){
            return palette.styleIndex <= 32 ? palette.resolveColor(ThemeColor.Text1) :
                    (palette.styleIndex <= 34 ? palette.resolveColor(ThemeColor.Dark1) :
                        (palette.styleIndex <= 40 ? palette.tintedColor(ThemeColor.Dark1, ThemeColorPalette.MODE_TINT, 0.25f) :
                            palette.resolveColor(ThemeColor.Light1)));
        }

        /**
         * Returns 1 for styles up to 40 and 0 for 41 to 48.
         */
        public int textIndex(){
            return palette.styleIndex <= 40 ? 1 : 0;
        }

        public int textIndexDefault(){
            return textIndex();
        }
    }

    /**
     * Builds Dark1 or accent colours for a position in a six-step cycle, then appends a blend that
     * shifts each later cycle.
     */
    static class ShadeFactory {

        final ThemeColorPalette palette;

        ShadeFactory(ThemeColorPalette palette) {
            this.palette = palette;
        }

        /**
         * Example: width 8 and height 12 give stepIndex 2, stepCount 1 and stepMax 2, so
         * blendFactor(1, 2) has m = 0 and a ColorTint(100000) blend; mode 2 then returns Accent3
         * with that blend. A negative width gives a negative stepIndex, which tintFill and
         * lightTintFill reject by throwing.
         */
        public ColorSpec shadeFor(int mode, int width, int height){
            // Six colors per cycle; each further cycle shifts the shade or tint
            int stepIndex = width % 6;
            int stepCount = width / 6;
            int stepMax = height / 6;
            ColorTransform blend = palette.blendFactor(stepCount, stepMax);

            switch (mode){
                case 1:
                    return shadeFill(stepIndex, blend);
                case 2:
                    return tintFill(stepIndex, blend);
                case 4:
                    return darkenFill(stepIndex, blend);
                case 3:
                    return lightTintFill(stepIndex, blend);
                default:
                    throw new IllegalStateException();
            }
        }

        /**
         * Positions outside 0 to 5 keep n at 1, giving ColorTint(100000); with a non-negative
         * width, pos is always 0 to 5.
         */
        private ColorSpec shadeFill(int pos, ColorTransform blend) {
            float n = 1;
            switch (pos){
                case 0:
                    n = 0.885f;
                    break;
                case 1:
                    n = 0.55f;
                    break;
                case 2:
                    n = 0.78f;
                    break;
                case 3:
                    n = 0.925f;
                    break;
                case 4:
                    n = 0.7f;
                    break;
                case 5:
                    n = 0.3f;
                    break;
            }
            // The list order puts this tint before the blend, so the cycle blend is applied after
            // the base tint.
            ColorTransform shade = new ColorTint((int) (n * 100000.0));
            return ColorSpec.withTransforms(ThemeColor.Dark1, ImmutableList.of(shade, blend));
        }

        /**
         * Position 0 to 5 picks Accent1 to Accent6, with only the cycle blend applied.
         */
        private ColorSpec tintFill(int pos, ColorTransform blend) {
            return ColorSpec.withTransforms(palette.accentForIndex(pos), ImmutableList.of(blend));
        }

        /**
         * Each accent first gets ColorShade(50000), then the cycle blend.
         */
        private ColorSpec lightTintFill(int pos, ColorTransform blend) {
            return ColorSpec.withTransforms(palette.accentForIndex(pos), ImmutableList.of(new ColorShade(50000), blend));
        }

        /**
         * Matches shadeFill except at position 0 (0.05 instead of 0.885) and position 3 (0.15
         * instead of 0.925), giving darker first and fourth colours.
         */
        private ColorSpec darkenFill(int pos, ColorTransform blend) {
            float n;
            switch (pos){
                case 0:
                    n = 0.05f;
                    break;
                case 1:
                    n = 0.55f;
                    break;
                case 2:
                    n = 0.78f;
                    break;
                case 3:
                    n = 0.15f;
                    break;
                case 4:
                    n = 0.7f;
                    break;
                case 5:
                    n = 0.3f;
                    break;
                default:
                    n = 1;
            }
            ColorTransform shade = new ColorTint((int) (n * 100000.0));
            return ColorSpec.withTransforms(ThemeColor.Dark1, ImmutableList.of(shade, blend));
        }
    }

    /**
     * Colours here are chosen by exact style number through switches, so a style absent from every
     * case list falls to the default branch.
     */
    static class LineSource {

        final ThemeColorPalette palette;

        LineSource(ThemeColorPalette palette) {
            this.palette = palette;
        }

        /**
         * Styles 22, 33 to 40 and 42 appear in no case list, so they reach the default and get
         * plain Light1.
         */
        public ColorSpec lineFill(){
            ColorSpec result;
            switch (palette.styleIndex){
                case 1:
                case 9:
                case 17:
                case 25:
                case 41:
                    // MODE_SOLID gives Dark1 with ColorTint(25000); the accent cases below use the
                    // same 25000 tint.
                    result = palette.tintedColor(ThemeColor.Dark1, ThemeColorPalette.MODE_SOLID, 0.25f);
                    break;
                case 2:
                case 10:
                case 18:
                case 26:
                    result = palette.tintedColor(ThemeColor.Dark1, ThemeColorPalette.MODE_SOLID, 0.05f);
                    break;
                case 3:
                case 11:
                case 19:
                case 27:
                case 43:
                    result = palette.tintedColor(ThemeColor.Accent1, ThemeColorPalette.MODE_SOLID, 0.25f);
                    break;
                case 4:
                case 12:
                case 20:
                case 28:
                case 44:
                    result = palette.tintedColor(ThemeColor.Accent2, ThemeColorPalette.MODE_SOLID, 0.25f);
                    break;
                case 5:
                case 13:
                case 21:
                case 29:
                case 45:
                    result = palette.tintedColor(ThemeColor.Accent3, ThemeColorPalette.MODE_SOLID, 0.25f);
                    break;
                case 6:
                case 14:
                case 30:
                case 46:
                    result = palette.tintedColor(ThemeColor.Accent4, ThemeColorPalette.MODE_SOLID, 0.25f);
                    break;
                case 7:
                case 15:
                case 23:
                case 31:
                case 47:
                    result = palette.tintedColor(ThemeColor.Accent5, ThemeColorPalette.MODE_SOLID, 0.25f);
                    break;
                case 8:
                case 16:
                case 24:
                case 32:
                case 48:
                    result = palette.tintedColor(ThemeColor.Accent6, ThemeColorPalette.MODE_SOLID, 0.25f);
                    break;
                default:
                    result = palette.resolveColor(ThemeColor.Light1);
                    break;
            }
            return result;
        }

        /**
         * Accent cases use MODE_TINT, so each yields its accent with ColorShade(25000); styles 22
         * and 42 reach the default and get plain Dark1.
         */
        public ColorSpec lineFillAlt(){
            ColorSpec result;
            switch (palette.styleIndex){
                case 1:
                case 9:
                case 17:
                case 25:
                case 33:
                case 41:
                    result = palette.tintedColor(ThemeColor.Dark1, ThemeColorPalette.MODE_SOLID, 0.85f);
                    break;
                case 2:
                case 10:
                case 18:
                case 26:
                case 34:
                    result = palette.tintedColor(ThemeColor.Dark1, ThemeColorPalette.MODE_SOLID, 0.95f);
                    break;
                case 3:
                case 11:
                case 19:
                case 27:
                case 35:
                case 43:
                    result = palette.tintedColor(ThemeColor.Accent1, ThemeColorPalette.MODE_TINT, 0.25f);
                    break;
                case 4:
                case 12:
                case 20:
                case 28:
                case 36:
                case 44:
                    result = palette.tintedColor(ThemeColor.Accent2, ThemeColorPalette.MODE_TINT, 0.25f);
                    break;
                case 5:
                case 13:
                case 21:
                case 29:
                case 37:
                case 45:
                    result = palette.tintedColor(ThemeColor.Accent3, ThemeColorPalette.MODE_TINT, 0.25f);
                    break;
                case 6:
                case 14:
                case 30:
                case 38:
                case 46:
                    result = palette.tintedColor(ThemeColor.Accent4, ThemeColorPalette.MODE_TINT, 0.25f);
                    break;
                case 7:
                case 15:
                case 23:
                case 31:
                case 39:
                case 47:
                    result = palette.tintedColor(ThemeColor.Accent5, ThemeColorPalette.MODE_TINT, 0.25f);
                    break;
                case 8:
                case 16:
                case 24:
                case 32:
                case 40:
                case 48:
                    result = palette.tintedColor(ThemeColor.Accent6, ThemeColorPalette.MODE_TINT, 0.25f);
                    break;
                default:
                    result = palette.resolveColor(ThemeColor.Dark1);
                    break;
            }
            return result;
        }

        /**
         * Returns 1 for styles 1 to 16 and 33 to 40 and 3 for 17 to 32 and 41 to 48.
         */
        public int lineWidth(){
            int result = 1;
            if(palette.styleIndex > 16){
                if(palette.styleIndex <= 32){
                    result = 3;
                } else if (palette.styleIndex > 40){
                    result = 3;
                }
            }
            return result;
        }

        /**
         * Uses the same bands as lineWidth, but returns 0 wherever lineWidth returns 3.
         */
        public int lineWidthDefault(){
            int result = 1;
            if(palette.styleIndex > 16){
                if(palette.styleIndex <= 32){
                    result = 0;
                } else if (palette.styleIndex > 40){
                    result = 0;
                }
            }
            return result;
        }

        /**
         * Styles up to 16 get Text1, 33 and 34 get Dark1, and 35 to 40 get Accent1 to Accent6 with
         * ColorShade(25000); styles 17 to 32 and 41 to 48 leave result null.
         */
        public ColorSpec lineFillDefault(){
            ColorSpec result = null;
            if(palette.styleIndex <= 16){
                result = palette.resolveColor(ThemeColor.Text1);
            } else if(palette.styleIndex > 32){
                if(palette.styleIndex <= 34){
                    result = palette.resolveColor(ThemeColor.Dark1);
                } else if (palette.styleIndex == 35){
                    result = palette.tintedColor(ThemeColor.Accent1, ThemeColorPalette.MODE_TINT, 0.25f);
                } else if (palette.styleIndex == 36){
                    result = palette.tintedColor(ThemeColor.Accent2, ThemeColorPalette.MODE_TINT, 0.25f);
                } else if (palette.styleIndex == 37){
                    result = palette.tintedColor(ThemeColor.Accent3, ThemeColorPalette.MODE_TINT, 0.25f);
                } else if (palette.styleIndex == 38){
                    result = palette.tintedColor(ThemeColor.Accent4, ThemeColorPalette.MODE_TINT, 0.25f);
                } else if (palette.styleIndex == 39){
                    result = palette.tintedColor(ThemeColor.Accent5, ThemeColorPalette.MODE_TINT, 0.25f);
                } else if (palette.styleIndex == 40){
                    result = palette.tintedColor(ThemeColor.Accent6, ThemeColorPalette.MODE_TINT, 0.25f);
                }
            }
            return result;
        }
    }
}

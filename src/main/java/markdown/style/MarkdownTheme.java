/*
 * Holds styling values for rendered Markdown and applies them to Android Paint objects. A Builder
 * collects the values, createBuilder fills in default dimensions from a Context, and build copies
 * them into final fields. Each apply method changes the given paint in place. Most of them fall
 * back to a value taken from the paint's current color or size when the theme value is zero, null
 * or negative, so the paint's state before the call matters.
 */
package markdown.style;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;

import java.util.Arrays;
import java.util.Locale;

import kt0.ColorUtils;
import kt0.DimensionConverter;

public class MarkdownTheme {

    /**
     * Multipliers for heading levels 1 to 6, indexed by level minus one and applied to the paint's
     * current text size.
     */
    private static final float[] DEFAULT_HEADING_SIZES = new float[]{2F, 1.5F, 1.17F, 1F, 0.83F, 0.67F};

    /**
     * Text sizes at or below zero, zero colors and null typefaces all count as unset. The apply
     * methods then keep or derive the paint's own value instead.
     */
    protected final int textSize, codeTextSize;
    protected final Typeface typeface, codeTypeface, headingTypeface;
    protected final int blockHeight, blockMargin;
    protected final int linkColor, listMargin;
    protected final int blockquoteColor, codeBlockColor, inlineCodeColor, tableBorderColor, thematicBreakColor;
    protected final int backgroundColor, textColor, defaultColor;
    protected final int maxBlockWidth;
    protected final int blockquoteStrokeWidth, thematicBreakStrokeWidth, tableBorderWidth;
    protected final float[] headingSizes;
    protected final boolean underlineText;

    protected MarkdownTheme(Builder builder) {
        this.linkColor = builder.linkColor;
        this.underlineText = builder.underlineText;
        this.blockHeight = builder.blockHeight;
        this.blockMargin = builder.blockMargin;
        this.backgroundColor = builder.backgroundColor;
        this.textColor = builder.textColor;
        this.blockquoteStrokeWidth = builder.blockquoteStrokeWidth;
        this.maxBlockWidth = builder.maxBlockWidth;
        this.defaultColor = builder.defaultColor;
        this.codeBlockColor = builder.codeBlockColor;
        this.blockquoteColor = builder.blockquoteColor;
        this.inlineCodeColor = builder.inlineCodeColor;
        this.listMargin = builder.listMargin;
        this.typeface = builder.typeface;
        this.codeTypeface = builder.codeTypeface;
        this.textSize = builder.textSize;
        this.codeTextSize = builder.codeTextSize;
        this.thematicBreakStrokeWidth = builder.thematicBreakStrokeWidth;
        this.thematicBreakColor = builder.thematicBreakColor;
        this.headingTypeface = builder.headingTypeface;
        this.headingSizes = builder.headingSizes;
        this.tableBorderColor = builder.tableBorderColor;
        this.tableBorderWidth = builder.tableBorderWidth;
    }

    /**
     * Starts a builder with these values, each passed through the context's
     * DimensionConverter.toPx: list margin 8, block height 24, block margin 4, blockquote and
     * thematic-break strokes 1, and table border 4. Everything else keeps the Builder defaults.
     */
    public static Builder createBuilder(Context context) {
        DimensionConverter dimensionConverter = DimensionConverter.from(context);
        return new Builder()
                .setListMargin(dimensionConverter.toPx(8))
                .setBlockHeight(dimensionConverter.toPx(24))
                .setBlockMargin(dimensionConverter.toPx(4))
                .setBlockquoteStrokeWidth(dimensionConverter.toPx(1))
                .setThematicBreakStrokeWidth(dimensionConverter.toPx(1))
                .setTableBorderWidth(dimensionConverter.toPx(4));
    }

    public void applyBackground(Paint paint) {
        // A zero backgroundColor takes the fill color from the paint's current color through
        // ColorUtils.applyAlpha with 25.
        int color = backgroundColor == 0 ? ColorUtils.applyAlpha(paint.getColor(), 25) : backgroundColor;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
    }

    public void applyCode(Paint paint) {
        // Color precedence is codeBlockColor, then defaultColor. When both are zero the paint
        // keeps its color.
        int color = codeBlockColor == 0 ? defaultColor : codeBlockColor;
        if (color != 0) {
            paint.setColor(color);
        }

        // codeTypeface falls back to typeface, and codeTextSize falls back to textSize. With no
        // typeface at all, monospace is used. If both sizes are also unset, the current size is
        // scaled by 0.87, so 16 px becomes 13.92 px.
        Typeface codeTypeface = this.codeTypeface == null ? this.typeface : this.codeTypeface;
        if (codeTypeface != null) {
            paint.setTypeface(codeTypeface);

            int codeTextSize = this.codeTextSize <= 0 ? this.textSize : this.codeTextSize;
            if (codeTextSize > 0) {
                paint.setTextSize(codeTextSize);
            }
        } else {
            paint.setTypeface(Typeface.MONOSPACE);

            int codeTextSize = this.codeTextSize <= 0 ? this.textSize : this.codeTextSize;
            if (codeTextSize > 0) {
                paint.setTextSize(codeTextSize);
            } else {
                paint.setTextSize(paint.getTextSize() * 0.87F);
            }
        }
    }

    public void applyDefaultText(Paint paint) {
        if (defaultColor != 0) {
            paint.setColor(defaultColor);
        }
        if (typeface != null) {
            paint.setTypeface(typeface);

            if (textSize > 0) {
                paint.setTextSize(textSize);
            }
        } else {
            paint.setTypeface(Typeface.MONOSPACE);

            if (textSize > 0) {
                paint.setTextSize(textSize);
            } else {
                paint.setTextSize(paint.getTextSize() * 0.87F);
            }
        }
    }

    public void applyThematicBreak(Paint paint) {
        // When thematicBreakColor is zero, the color is derived from the paint's color with 75, a
        // larger value than the 25 used for backgrounds and tables. The width is skipped only when
        // negative.
        int color = thematicBreakColor == 0 ? ColorUtils.applyAlpha(paint.getColor(), 75) : thematicBreakColor;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        if (thematicBreakStrokeWidth >= 0) {
            paint.setStrokeWidth(thematicBreakStrokeWidth);
        }
    }

    public void applyHeading(Paint paint, int level) {
        if (headingTypeface == null) {
            paint.setFakeBoldText(true);
        } else {
            paint.setTypeface(headingTypeface);
        }

        // level is 1-based and multiplies the paint's current size, so calling this twice on one
        // paint compounds. With the defaults, level 2 turns 16 px into 24 px, and a level above
        // the array length, such as 7, throws IllegalStateException.
        float[] headingSizes = this.headingSizes != null ? this.headingSizes : DEFAULT_HEADING_SIZES;
        if (headingSizes == null || headingSizes.length < level) {
            throw new IllegalStateException(String.format(Locale.US,
                "Supplied heading level: %d is invalid, where configured heading sizes are: `%s`", level, Arrays.toString(headingSizes)));
        }
        paint.setTextSize(paint.getTextSize() * headingSizes[level - 1]);
    }

    public void applyLink(TextPaint paint) {
        // Underlining is set from the flag on every call, so false actively removes it. A zero
        // linkColor uses the TextPaint's own linkColor field.
        paint.setUnderlineText(this.underlineText);
        if (linkColor != 0) {
            paint.setColor(linkColor);
        } else {
            paint.setColor(paint.linkColor);
        }
    }

    public void applyBlockquote(Paint paint) {
        if (textColor == 0) {
            paint.setColor(paint.getColor());
        } else {
            paint.setColor(textColor);
        }
        if (blockquoteStrokeWidth != 0) {
            paint.setStrokeWidth(blockquoteStrokeWidth);
        }
    }

    public void applyTable(Paint paint) {
        int color = tableBorderColor == 0 ? ColorUtils.applyAlpha(paint.getColor(), 25) : tableBorderColor;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        if (tableBorderWidth >= 0) {
            paint.setStrokeWidth(tableBorderWidth);
        }
    }

    public int getBlockHeight() {
        return this.blockHeight;
    }

    public int getBlockMargin() {
        // A zero margin becomes a quarter of blockHeight, rounded by adding 0.5 before truncation.
        // blockHeight 30 gives 7.5 + 0.5 = 8, and blockHeight 24 gives 6.5, which truncates to 6.
        return blockMargin == 0 ? (int) (this.blockHeight * 0.25F + 0.5F) : this.blockMargin;
    }

    public int getMaxIndent(int margin) {
        // Half the smaller of blockHeight and margin, using integer division. A nonzero
        // maxBlockWidth replaces it only when not larger. For example, blockHeight 24 and margin
        // 20 give 10; maxBlockWidth 8 then yields 8, while maxBlockWidth 12 keeps 10.
        int maxIndent = Math.min(this.blockHeight, margin) / 2;
        return maxBlockWidth != 0 && maxBlockWidth <= maxIndent ? maxBlockWidth : maxIndent;
    }

    public int getBlockquoteColor(Paint paint) {
        return blockquoteColor != 0 ? blockquoteColor : ColorUtils.applyAlpha(paint.getColor(), 25);
    }

    public int getInlineCodeColor(Paint paint) {
        // Falls back from inlineCodeColor to blockquoteColor, then to the paint color through
        // ColorUtils.applyAlpha with 25.
        int color = inlineCodeColor == 0 ? blockquoteColor : inlineCodeColor;
        return color != 0 ? color : ColorUtils.applyAlpha(paint.getColor(), 25);
    }

    public int getListMargin() {
        return listMargin;
    }

    public static class Builder {
        private int textSize, codeTextSize;
        private Typeface typeface, codeTypeface, headingTypeface;
        private int blockHeight, blockMargin;
        private int linkColor, listMargin;
        private int blockquoteColor, tableBorderColor, thematicBreakColor;
        private int backgroundColor, textColor, defaultColor, codeBlockColor, inlineCodeColor;
        private int maxBlockWidth;
        /**
         * A width of -1 makes applyThematicBreak and applyTable skip setStrokeWidth. Links are
         * underlined by default.
         */
        private int blockquoteStrokeWidth, thematicBreakStrokeWidth = -1, tableBorderWidth = -1;
        private float[] headingSizes;
        private boolean underlineText = true;

        Builder() {
        }

        public Builder setBlockquoteStrokeWidth(int blockquoteStrokeWidth) {
            this.blockquoteStrokeWidth = blockquoteStrokeWidth;
            return this;
        }

        public Builder setMaxBlockWidth(int maxBlockWidth) {
            this.maxBlockWidth = maxBlockWidth;
            return this;
        }

        public Builder setListMargin(int listMargin) {
            this.listMargin = listMargin;
            return this;
        }

        public Builder setThematicBreakStrokeWidth(int thematicBreakStrokeWidth) {
            this.thematicBreakStrokeWidth = thematicBreakStrokeWidth;
            return this;
        }

        public Builder setTableBorderWidth(int tableBorderWidth) {
            this.tableBorderWidth = tableBorderWidth;
            return this;
        }

        public Builder setBlockHeight(int blockHeight) {
            this.blockHeight = blockHeight;
            return this;
        }

        public Builder setBlockMargin(int blockMargin) {
            this.blockMargin = blockMargin;
            return this;
        }

        /**
         * The theme copies the values at this moment, so the builder can be changed or reused
         * without altering themes already built.
         */
        public MarkdownTheme build() {
            return new MarkdownTheme(this);
        }
    }
}

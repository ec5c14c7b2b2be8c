/*
 * Applies a Compose SpanStyle to an AndroidTextPaint by writing size, typeface, locale, font
 * features, geometric transform, color, brush, shadow, decoration, draw style and letter spacing
 * onto the paint. It returns a SpanStyle holding only what the paint cannot carry (background,
 * baseline shift, and Sp letter spacing when requested), or null, so the caller can apply those as
 * spans. Step order matters: textSize and textScaleX must be final before letter spacing is
 * converted, because that conversion divides by them. applyTextMotion separately sets the subpixel
 * and linear flags and hinting.
 */
package app.text.style

import android.graphics.Paint
import android.os.Build
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.platform.AndroidTextPaint
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.text.style.TextMotion
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType

internal fun AndroidTextPaint.applyTextStyle(
    style: SpanStyle,
    resolveTypeface: (FontFamily?, FontWeight?, FontStyle?, FontSynthesis?) -> android.graphics.Typeface,
    density: Density,
    requiresLetterSpacing: Boolean
): SpanStyle? {
    if (style.fontSize.type == TextUnitType.Sp) {
        // Sp becomes absolute pixels through density, while Em scales the current size, so 2.em on
        // a 20px paint gives 40px; any other unit leaves textSize untouched.
        textSize = with(density) { style.fontSize.toPx() }
    } else if (style.fontSize.type == TextUnitType.Em) {
        textSize *= style.fontSize.value
    }
    // The typeface is resolved again only when family, weight or style is set; a missing weight or
    // style defaults to Normal, and a missing synthesis defaults to All.
    if (style.hasFontAttributes()) {
        val fontFamily: FontFamily? = style.fontFamily
        val fontWeight: FontWeight = style.fontWeight ?: FontWeight.Normal
        val fontStyle: FontStyle = style.fontStyle ?: FontStyle.Normal
        val fontSynthesis: FontSynthesis = style.fontSynthesis ?: FontSynthesis.All
        typeface = resolveTypeface(
            fontFamily,
            fontWeight,
            fontStyle,
            fontSynthesis
        )
    }
    // Skipped when the list is null or equals the current locale list, so the paint keeps its
    // locale.
    if (style.localeList != null && style.localeList != LocaleList.current) {
        if (Build.VERSION.SDK_INT >= 24) {
            ControllerCallbacks.setTextLocales(this, style.localeList)
        } else {
            // Only one locale fits here: the first entry, or Locale.current when the list is
            // empty.
            textLocale = (if (style.localeList!!.isEmpty()) Locale.current else style.localeList!![0]).platformLocale
        }
    }
    if (style.fontFeatureSettings != null && style.fontFeatureSettings != "") {
        fontFeatureSettings = style.fontFeatureSettings
    }
    if (style.textGeometricTransform != null && style.textGeometricTransform != TextGeometricTransform.None) {
        // Scale multiplies and skew adds onto the paint's existing values rather than replacing
        // them.
        textScaleX *= style.textGeometricTransform!!.scaleX
        textSkewX += style.textGeometricTransform!!.skewX
    }
    setColor(style.color)
    setBrush(
        style.brush,
        Size.Unspecified,
        style.alpha
    )
    setShadow(style.shadow)
    setTextDecoration(style.textDecoration)
    setDrawStyle(style.drawStyle)
    if (TextUnitType.Sp == style.letterSpacing.type && style.letterSpacing.value != 0.0f) {
        // Paint letter spacing is in em, so the Sp value is divided by the effective font size:
        // 2.sp at density 2 is 4px, and textSize 40 with scaleX 0.5 gives 20px, so the result is
        // 0.2.
        val fontSizePx = textSize * textScaleX
        val letterSpacingPx: Float = with(density) { style.letterSpacing.toPx() }
        // A zero font size leaves letterSpacing unchanged instead of dividing by zero.
        if (fontSizePx != 0.0f) {
            letterSpacing = letterSpacingPx / fontSizePx
        }
    } else if (TextUnitType.Em == style.letterSpacing.type) {
        // Em spacing already matches the paint's unit.
        letterSpacing = style.letterSpacing.value
    }
    return generateFallbackSpanStyle(
        style.letterSpacing,
        requiresLetterSpacing,
        style.background,
        style.baselineShift
    )
}

internal fun nonZeroBlurRadius(blurRadius: Float): Float {
    // A zero radius is replaced by the smallest positive float, so the result is never zero; other
    // values pass through unchanged.
    if (blurRadius == 0f) {
        return java.lang.Float.MIN_VALUE
    }
    return blurRadius
}

// Attributes that cannot be applied on the paint itself and have to be applied as spans.
private fun generateFallbackSpanStyle(
    letterSpacing: TextUnit,
    requiresLetterSpacing: Boolean,
    background: Color,
    baselineShift: BaselineShift?
): SpanStyle? {
    // Em spacing never needs a span; only non-zero Sp spacing does, and only when the caller asks
    // for it.
    val hasLetterSpacing = requiresLetterSpacing &&
            letterSpacing.type == TextUnitType.Sp &&
            letterSpacing.value != 0.0f
    val hasBackground = background != Color.Unspecified && background != Color.Transparent
    val hasBaselineShift = baselineShift != null && baselineShift != BaselineShift.None
    // Null means no span is needed.
    if (!hasLetterSpacing && !hasBackground && !hasBaselineShift) {
        return null
    }
    return SpanStyle(
        letterSpacing = if (hasLetterSpacing) letterSpacing else TextUnit.Unspecified,
        baselineShift = if (hasBaselineShift) baselineShift else null,
        background = if (hasBackground) background else Color.Unspecified
    )
}

internal fun SpanStyle.hasFontAttributes(): Boolean {
    // fontSynthesis alone does not count, so it never triggers typeface resolution.
    return fontFamily != null ||
            fontStyle != null ||
            fontWeight != null
}

internal fun AndroidTextPaint.applyTextMotion(textMotion: TextMotion?) {
    var textMotion = textMotion
    if (textMotion == null) {
        textMotion = TextMotion.Static
    }


    // The subpixel flag is set or cleared, never left as it was.
    flags = if (textMotion!!.subpixelTextPositioning) {
        flags or Paint.SUBPIXEL_TEXT_FLAG
    } else {
        flags and Paint.SUBPIXEL_TEXT_FLAG.inv()
    }

    val linearity = textMotion.linearity
    val linearityLinear = TextMotion.Linearity.Linear
    val linearityFontHinting = TextMotion.Linearity.FontHinting
    val linearityNone = TextMotion.Linearity.None

    // Linear turns hinting off, FontHinting turns it on, and None turns it off; the last two clear
    // the linear flag, and any other value leaves flags and hinting unchanged.
    if (linearity == linearityLinear) {
        flags = flags or Paint.LINEAR_TEXT_FLAG
        hinting = Paint.HINTING_OFF
    } else if (linearity == linearityFontHinting) {
        flags = flags and Paint.LINEAR_TEXT_FLAG.inv()
        hinting = Paint.HINTING_ON
    } else if (linearity == linearityNone) {
        flags = flags and Paint.LINEAR_TEXT_FLAG.inv()
        hinting = Paint.HINTING_OFF
    }
}

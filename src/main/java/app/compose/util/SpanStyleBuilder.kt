/*
 * Collects text styling attributes one at a time in mutable fields and turns them into an
 * immutable SpanStyle on build. Each setter only overwrites its own field, so setters may be
 * called in any order. Build reads whatever values are set at that moment, so it may be called
 * several times, and each call yields a new SpanStyle from the current values.
 */
package app.compose.util

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.unit.TextUnit

/**
 * Every attribute starts unset: colors and text units use their Unspecified values and the others
 * use null, so building without calling any setter gives a SpanStyle with no attribute set.
 */
private class SpanStyleBuilder(
    private var color: Color = Color.Unspecified,
    private var fontSize: TextUnit = TextUnit.Unspecified,
    private var fontWeight: FontWeight? = null,
    private var fontStyle: FontStyle? = null,
    private var fontSynthesis: FontSynthesis? = null,
    private var fontFamily: FontFamily? = null,
    private var fontFeatureSettings: String? = null,
    private var letterSpacing: TextUnit = TextUnit.Unspecified,
    private var baselineShift: BaselineShift? = null,
    private var textGeometricTransform: TextGeometricTransform? = null,
    private var localeList: LocaleList? = null,
    private var background: Color = Color.Unspecified,
    private var textDecoration: TextDecoration? = null,
    private var shadow: Shadow? = null
) {
    fun setBackground(background: Color) {
        this.background = background
    }

    fun setBaselineShift(baselineShift: BaselineShift?) {
        this.baselineShift = baselineShift
    }

    fun setColor(color: Color) {
        this.color = color
    }

    fun setFontFeatureSettings(fontFeatureSettings: String) {
        this.fontFeatureSettings = fontFeatureSettings
    }

    fun setFontSize(fontSize: TextUnit) {
        this.fontSize = fontSize
    }

    fun setFontStyle(fontStyle: FontStyle?) {
        this.fontStyle = fontStyle
    }

    fun setFontSynthesis(fontSynthesis: FontSynthesis?) {
        this.fontSynthesis = fontSynthesis
    }

    fun setFontWeight(fontWeight: FontWeight?) {
        this.fontWeight = fontWeight
    }

    fun setLetterSpacing(letterSpacing: TextUnit) {
        this.letterSpacing = letterSpacing
    }

    fun setShadow(shadow: Shadow?) {
        this.shadow = shadow
    }

    fun setTextDecoration(textDecoration: TextDecoration?) {
        this.textDecoration = textDecoration
    }

    fun setTextGeometricTransform(textGeometricTransform: TextGeometricTransform?) {
        this.textGeometricTransform = textGeometricTransform
    }

    /**
     * Arguments are passed by position, so their order must match SpanStyle's constructor
     * parameters; swapping two fields of the same type, such as color and background, would still
     * compile but style the wrong property.
     */
    fun build(): SpanStyle {
        return SpanStyle(
            color, fontSize, fontWeight, fontStyle, fontSynthesis,
            fontFamily, fontFeatureSettings, letterSpacing, baselineShift,
            textGeometricTransform, localeList, background, textDecoration, shadow
        )
    }
}

/*
 * Exposes the NumberTextFieldView styleable ids as static fields (through @JvmField) for Java and
 * Kotlin view code that reads that view's XML attributes.
 */
package ew

import com.zalmefen.R

/** Resource ids of the design-system views (styleable). */
object StyleableRes {
    /**
     * The attribute id array passed to obtainStyledAttributes. Each field below is an index into
     * the TypedArray that call returns, not an attribute id, so it is only valid with that array.
     */
    @JvmField val NumberTextFieldView = R.styleable.NumberTextFieldView
    /**
     * Like every entry below, this is read with the TypedArray getter for its attribute's type,
     * such as getBoolean or getString, plus a default for when the XML omits it.
     */
    @JvmField val NumberTextFieldView_emptyTextSuffixEnabled = R.styleable.NumberTextFieldView_emptyTextSuffixEnabled
    @JvmField val NumberTextFieldView_enabled = R.styleable.NumberTextFieldView_enabled
    @JvmField val NumberTextFieldView_errorText = R.styleable.NumberTextFieldView_errorText
    @JvmField val NumberTextFieldView_fieldIcon = R.styleable.NumberTextFieldView_fieldIcon
    @JvmField val NumberTextFieldView_fractionSize = R.styleable.NumberTextFieldView_fractionSize
    @JvmField val NumberTextFieldView_hasClearButton = R.styleable.NumberTextFieldView_hasClearButton
    @JvmField val NumberTextFieldView_hasUnderline = R.styleable.NumberTextFieldView_hasUnderline
    @JvmField val NumberTextFieldView_hint = R.styleable.NumberTextFieldView_hint
    @JvmField val NumberTextFieldView_inputType = R.styleable.NumberTextFieldView_inputType
    @JvmField val NumberTextFieldView_maxNumber = R.styleable.NumberTextFieldView_maxNumber
    @JvmField val NumberTextFieldView_suffixText = R.styleable.NumberTextFieldView_suffixText
    @JvmField val NumberTextFieldView_textColor = R.styleable.NumberTextFieldView_textColor
    @JvmField val NumberTextFieldView_titleText = R.styleable.NumberTextFieldView_titleText
    @JvmField val NumberTextFieldView_titleTextColor = R.styleable.NumberTextFieldView_titleTextColor
    @JvmField val NumberTextFieldView_underlineColor = R.styleable.NumberTextFieldView_underlineColor
    @JvmField val NumberTextFieldView_underlineLeftPadding = R.styleable.NumberTextFieldView_underlineLeftPadding
    @JvmField val NumberTextFieldView_underlineRightPadding = R.styleable.NumberTextFieldView_underlineRightPadding
}

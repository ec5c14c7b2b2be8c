/*
 * Numeric input view that wraps an EditText in a FrameLayout and adds a drawn underline, a clear
 * button, an optional leading icon, a locked icon while disabled, and a suffix painted right after
 * the typed text. XML attributes and public properties feed setters that call refreshViews, which
 * re-applies padding, hint, underline, clear button, icons, the input filter chain and the
 * thousands-separator watcher; it does nothing until the init block has read attributes and set
 * initialized. Text uses ',' as decimal separator and ' ' as grouping separator, and number parses
 * it back through DecimalFormat and truncates it to Int. Focus changes and text edits both end in
 * refreshViews, and edits also clear hasError and report the new number to
 * onNumberChangedListener.
 */
package com.zalmefen.designSystem.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.InputFilter
import android.text.InputType
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.graphics.withTranslation
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.zalmefen.utils.addDebouncedTextWatcher
import com.zalmefen.utils.applyTextStyle
import com.zalmefen.utils.dpToPixels
import com.zalmefen.utils.dpToPixels
import com.zalmefen.utils.getColor
import com.zalmefen.utils.setBoundsToIntrinsic
import com.zalmefen.utils.setVisible
import designsystem.R
import formatting.ThousandsSeparatorWatcher
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.ParseException
import kotlin.properties.Delegates

/**
 * Children are layered by gravity inside the frame: the text field first, then the clear button,
 * then the underline, field icon and locked icon as they are needed.
 */
class NumberTextFieldViewWithoutTitle @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.defaultStyle
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Each observable below runs its handler on every assignment, even when the value is
     * unchanged; before init completes, refreshViews returns at once.
     */
    var hasUnderline: Boolean by Delegates.observable(true) { _, _, _ -> refreshViews() }
    var errorText: String? by Delegates.observable(null) { _, _, _ -> refreshViews() }
    var hasError: Boolean by Delegates.observable(false) { _, _, _ -> refreshViews() }
    var underlineLeftPadding: Int by Delegates.observable(0) { _, _, _ -> refreshViews() }
    private var underlineRightPadding: Int by Delegates.observable(0) { _, _, _ -> refreshViews() }
    /**
     * The suffix is painted in onDraw rather than held by a child view, so a change needs only a
     * redraw and no layout pass.
     */
    var suffixText: String by Delegates.observable("") { _, _, _ -> invalidate() }

    /**
     * Fallback underline color, used when underlineColors is null or has no entry for the current
     * state.
     */
    private val defaultUnderlineColor = getColor(R.color.defaultColor)

    /**
     * Created during property initialization, before the init block, so the setters called from
     * readAttributes can already reach it.
     */
    private val textField: AppCompatEditText = createTextField(context)
    private var hintColors: ColorStateList? = null
    private var underlineColors: ColorStateList? = null
    private var underlineView: View? = null
    /**
     * Blank or unchanged values are ignored, so this property cannot clear the hint back to blank.
     */
    var hintText: CharSequence = ""
        set(hintText) {
            if (field != hintText && !hintText.isNullOrBlank()) {
                field = hintText
                textField.hint = hintText
                refreshViews()
            }
        }
    /**
     * Added after the text field, so FrameLayout draws it on top of the field.
     */
    private val clearButton: AppCompatImageView = createClearButton(context)
    /**
     * Bounds are set to the intrinsic size before refreshViews, which hands the drawable to
     * fieldIconView.
     */
    var fieldIcon: Drawable? = null
        set(value) {
            if (field != value) {
                field = value
                if (value != null) {
                    value.setBoundsToIntrinsic()
                }
                refreshViews()
            }
        }
    /**
     * Created lazily the first time fieldIcon is non-null; afterwards it is only hidden, never
     * removed.
     */
    private var fieldIconView: AppCompatImageView? = null
    private var lockedIconView: View? = null

    private var hasClearButton: Boolean = true
        set(value) {
            if (field != value) {
                field = value
                refreshViews()
            }
        }

    /**
     * Receives the truncated integer value, or null when the text does not parse (for example,
     * when it is empty).
     */
    var onNumberChangedListener: (Int?) -> Unit = { }

    /**
     * The ThousandsSeparatorWatcher currently attached; it is kept so it can be detached before a
     * replacement is added and used to format the text when focus is lost.
     */
    private var watcher: ThousandsSeparatorWatcher? = null
    /**
     * When true, the suffix is also drawn while the field is focused and empty.
     */
    private var emptyTextSuffixEnabled: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                refreshViews()
            }
        }
    /**
     * A value above zero switches the field to decimal input with the comma filters; the value is
     * also passed to the watcher.
     */
    private var fractionSize: Int = 0
        set(value) {
            if (field != value) {
                field = value
                refreshViews()
            }
        }

    /**
     * Edits whose parsed value would exceed this are rejected by MaxNumberFilter; the filter is
     * rebuilt on refresh.
     */
    var maxNumber: Int = 9999999
        set(value) {
            if (field != value) {
                field = value
                refreshViews()
            }
        }

    /**
     * Configured in init with ',' as decimal and ' ' as grouping separator, matching the watcher's
     * separators.
     */
    private val decimalFormat = DecimalFormat()
    private val decimalFormatSymbols = DecimalFormatSymbols()


    /**
     * Parses the displayed text, e.g. "1 234,5" gives 1234.5; empty or non-numeric text throws
     * ParseException, which is mapped to null.
     */
    private fun getCurrentDoubleOrNull(): Double? {

        return try {
            decimalFormat.parse(textField.text.toString())?.toDouble()
        } catch (e: ParseException) {
            null
        }

    }

    /**
     * Truncates toward zero, so "12,9" yields 12.
     */
    private fun getCurrentIntNumberOrNull(): Int? {
        return getCurrentDoubleOrNull()?.toInt()
    }


    /**
     * The setter writes only when the integer differs from the parsed current value, so assigning
     * the same number does not reset text or cursor; null clears the field.
     */
    var number: Int?
        get() = getCurrentIntNumberOrNull()
        set(value) {
            if (value != getCurrentIntNumberOrNull()) {
                textField.setText(value?.toString())
            }
        }

    private var viewIdResourceName: String? = null

    /**
     * Guards refreshViews while the constructor and readAttributes are still running, so the many
     * setters fired there cause a single refresh at the end.
     */
    private var initialized = false

    init {
        // These separators must match the ones passed to ThousandsSeparatorWatcher and the input
        // filters, or parsing of formatted text fails.
        decimalFormatSymbols.decimalSeparator = ','
        decimalFormatSymbols.groupingSeparator = ' '
        decimalFormat.decimalFormatSymbols = decimalFormatSymbols

        // ViewGroups skip onDraw by default; this is needed so onDraw runs and the suffix is
        // painted.
        setWillNotDraw(false)


        // Attribute setters run here while initialized is still false; the explicit refreshViews
        // below applies them all at once.
        readAttributes(attrs, defStyleAttr)
        initialized = true
        refreshViews()
    }

    private fun setUnderlineBackgroundColor(underlineView: View) {
        underlineView.setBackgroundColor(getUnderlineColor())
    }

    private fun setUnderlineLayoutParams(underlineView: View) {
        val params = LayoutParams(LayoutParams.MATCH_PARENT, getUnderlineHeight())
        params.gravity = Gravity.BOTTOM
        params.leftMargin = underlineLeftPadding
        params.rightMargin = underlineRightPadding
        underlineView.layoutParams = params
    }

    /**
     * configureInput runs on every refresh so changes to fractionSize or maxNumber rebuild the
     * filters; requestLayout applies the new underline height and margins.
     */
    private fun refreshViews() {
        if (!initialized) return
        updatePadding()
        updateHint()
        updateUnderlines()
        updateClearButton()
        updateFieldIconVisibility()
        updateLockedIcon()
        configureInput()
        requestLayout()
    }


    /**
     * Shown only while the field is focused, non-empty and hasClearButton is true.
     */
    private fun updateClearButton() {
        clearButton.setVisible(textField.isFocused && !textField.text.isNullOrEmpty() && hasClearButton)
    }

    private fun updateFieldIconVisibility() {
        // The icon view is a 40dp square at top-start, inside the 40dp of extra start padding that
        // updatePadding reserves for it.
        if (fieldIcon != null && fieldIconView == null) {
            fieldIconView = AppCompatImageView(context).also {
                it.layoutParams = LayoutParams(dpToPixels(FIELD_ICON_SIZE), dpToPixels(FIELD_ICON_SIZE)).apply {
                    gravity = Gravity.TOP or Gravity.START
                }
                addView(it)
            }
        }
        fieldIconView?.setImageDrawable(fieldIcon)
        fieldIconView?.setVisible(fieldIcon != null)
    }

    private fun updateHint() {
        when {
            // An unfocused field in error shows its hint in the error color; a focused field hides
            // the hint entirely.
            hasError && !textField.isFocused -> {
                textField.hint = hintText
                textField.setHintTextColor(ContextCompat.getColor(context, R.color.errorColor))
            }
            else -> {
                textField.hint = if (textField.isFocused) {
                    ""
                } else {
                    hintText
                }
                textField.setHintTextColor(ContextCompat.getColor(context, R.color.hintColor))
            }
        }
    }

    private fun updateLockedIcon() {
        // Focusability of the field is set by setEnabled, so the lock appears when the view is
        // disabled and is removed when it is enabled again.
        if (!textField.isFocusable && lockedIconView == null) {
            lockedIconView = createLockedIcon()
            addView(lockedIconView)
        } else if (textField.isFocusable && lockedIconView != null) {
            removeView(lockedIconView)
            lockedIconView = null
        }
    }

    private fun configureInput() {
        // Starting from an empty array keeps repeated refreshes from stacking duplicate filters.
        textField.filters = arrayOf()
        updateInputType()
        addMaxNumberFilter()
        updateNumberFilter()
    }


    private fun updatePadding() {
        // Start padding is 16dp, or 56dp with an icon; 42dp at the end keeps text clear of the
        // clear button.
        val fieldStart = (if (fieldIcon != null) FIELD_ICON_SIZE else 0) + 16

        textField.setPadding(dpToPixels(fieldStart), 0, dpToPixels(42), dpToPixels(26))
        val textColor = if (hasError) {
            ContextCompat.getColor(context, R.color.errorColor)
        } else {
            ContextCompat.getColor(context, R.color.defaultColor)
        }
        textField.setTextColor(textColor)
    }

    private fun updateUnderlines() {
        updateUnderlineVisibility()
        updateUnderlineLayout()
    }


    private fun updateUnderlineVisibility() {
        // The underline view is added or removed only when hasUnderline disagrees with whether a
        // view exists; otherwise nothing changes here.
        val shouldCreateUnderline = hasUnderline && underlineView == null
        val shouldRemoveUnderline = !hasUnderline && underlineView != null
        if (shouldCreateUnderline) {
            createUnderline()
        } else if (shouldRemoveUnderline) {
            removeUnderline()
        }
    }

    private fun updateUnderlineLayout() {
        underlineView?.let { underlineView ->
            setUnderlineLayoutParams(underlineView)
            setUnderlineBackgroundColor(underlineView)
        }
    }


    /**
     * For example, error plus focus looks up the state [state_error, state_focused] in
     * underlineColors.
     */
    private fun getUnderlineColor() = underlineColors?.getColorForState(getViewState(), defaultUnderlineColor) ?: defaultUnderlineColor

    private fun getUnderlineHeight(): Int =
        if (textField.isFocused) {
            context.dpToPixels(2)
        } else {
            context.dpToPixels(1)
        }

    /**
     * Builds the drawable state used for the underline color from hasError and the field's focus.
     */
    private fun getViewState(): IntArray {
        val stateList = mutableListOf<Int>()
        if (hasError) stateList.add(R.attr.state_error)
        if (textField.isFocused) stateList.add(android.R.attr.state_focused)
        return stateList.toIntArray()
    }

    private fun createUnderline() {
        val underline = View(context)
        underlineView = underline
        // Each child delegate derives its accessibility id from this view's own id plus a fixed
        // suffix.
        ViewCompat.setAccessibilityDelegate(underline, UnderlineAccessibilityDelegate())
        addView(underlineView)
    }

    private fun removeUnderline() {
        removeView(underlineView)
        underlineView = null
    }

    private fun createClearButton(context: Context): AppCompatImageView {
        val button = AppCompatImageView(context)
        button.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_clear))
        // A 16dp icon at the top end, 16dp in from the edge and 4dp down.
        button.layoutParams = LayoutParams(dpToPixels(16), dpToPixels(16)).apply {
            gravity = Gravity.TOP or Gravity.END
            marginEnd = dpToPixels(16)
            topMargin = dpToPixels(4)
        }
        val outValue = TypedValue()
        // Resolves the theme's selectable background so the button shows touch feedback.
        context.theme.resolveAttribute(R.attr.selectableItemBackground, outValue, true)
        button.setBackgroundResource(outValue.resourceId)
        button.setOnClickListener(::clearText)
        // Not focusable, so tapping it does not take focus from the field, which would hide the
        // button again.
        button.isFocusable = false
        ViewCompat.setAccessibilityDelegate(button, ClearIconAccessibilityDelegate())
        addView(button)
        return button
    }

    private fun clearText(view: View) {
        textField.setText(null)
    }

    private fun createTextField(context: Context): AppCompatEditText {
        val textField = AppCompatEditText(context)

        textField.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // Removes the EditText's default background, leaving the custom underline view as the only
        // line.
        textField.setBackgroundResource(0)
        textField.applyTextStyle(R.style.textStyle)
        textField.setHintTextColor(ContextCompat.getColor(context, R.color.hintColor))
        textField.setTextColor(ContextCompat.getColor(context, R.color.defaultColor))
        textField.isSingleLine = true
        textField.isFocusableInTouchMode = true
        textField.maxLines = 1
        textField.onFocusChangeListener = OnFocusChangeListener { view, hasFocus ->
            onFocusChanged(hasFocus, textField)
        }
        // Edits clear the error, refresh the views, then report the parsed number to
        // onNumberChangedListener.
        textField.addDebouncedTextWatcher {
            hasError = false
            refreshViews()
            onNumberChangedListener.invoke(number)
        }
        ViewCompat.setAccessibilityDelegate(textField, FieldAccessibilityDelegate())
        addView(textField)
        return textField

    }

    /**
     * Applies only to an empty field: typing "0" is turned into "0" plus the separator, e.g. "0,",
     * so that a leading zero goes straight into the fraction part.
     */
    private class LeadingZeroFilter(private val separator: Char) : InputFilter {
        override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
            when {
                dest!!.isNotEmpty() -> {  }
                // Returning null elsewhere accepts the input unchanged.
                source == "0" -> return "" + source + separator
            }
            return null
        }
    }

    /**
     * Rejects any edit whose resulting value exceeds maxNumber by returning an empty replacement.
     */
    private class MaxNumberFilter(private val maxNumber: Int, private val separator: Char, groupSeparator: Char) : InputFilter {
        private val groupSeparatorText = groupSeparator.toString()

        override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
            when {
                // Deletions have an empty source and are always accepted.
                source!!.isEmpty() -> return null
                else -> {
                    val leftPart = dest!!.subSequence(0, dstart)
                    val rightPart = dest.subSequence(dend, dest.length)
                    // Builds the prospective text, e.g. dest "9 999 999" plus "1" typed at the end
                    // gives "9 999 9991", which becomes 99999991 and is rejected when maxNumber is
                    // 9999999.
                    val newValue = "" + leftPart + source + rightPart
                    val clearNewValueText = newValue.replace(groupSeparatorText, "")
                    // Text that does not parse counts as 0 and is accepted.
                    val number = clearNewValueText.replace(separator.toString(), ".").toFloatOrNull() ?: 0F
                    if (number > maxNumber) {
                        return ""
                    }
                }
            }
            return null
        }
    }

    /**
     * Keeps a single decimal separator: when the text already contains one, separators in the
     * incoming text are stripped, e.g. pasting "3,4" into "12,5" inserts "34".
     */
    private class SeparatorRemovingFilter(private val separator: Char) : InputFilter {

        override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
            when {
                dest!!.contains(separator) && source!!.contains(separator) -> {
                    val stringBuffer = StringBuilder()
                    for (index in 0 until source.length) {
                        if (source[index] != separator) {
                            stringBuffer.append(source[index])
                        }
                    }
                    return stringBuffer.toString()
                }
                else -> return null
            }
        }

    }

    /**
     * Replaces each fromChar with toChar, so "1.5" typed or pasted becomes "1,5" before the later
     * filters see it.
     */
    private class CharReplaceFilter(private val fromChar: Char, private val toChar: Char) : InputFilter {
        override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
            val stringBuffer = StringBuilder()
            for (index in 0 until source!!.length) {
                when (source[index]) {
                    fromChar -> {
                        stringBuffer.append(toChar)
                    }
                    else -> {
                        stringBuffer.append(source[index])
                    }
                }
            }
            return stringBuffer.toString()
        }
    }

    private fun getSuffixColor(): Int {
        return when {
            hasError -> {
                val colorId = R.color.errorColor
                ContextCompat.getColor(context, colorId)
            }
            // Blank text draws the suffix in the current hint color, so it reads as part of the
            // placeholder.
            textField.text?.isBlank() == true -> textField.currentHintTextColor
            else -> {
                val colorId = R.color.defaultColor
                ContextCompat.getColor(context, colorId)
            }
        }
    }


    private fun drawSuffix(canvas: Canvas) {
        // The suffix is drawn after any non-blank text, and on an empty focused field only when
        // emptyTextSuffixEnabled is set.
        if (!textField.text.isNullOrBlank() || shouldShowSuffix()) {
            // Places the suffix just after the measured text width, at the field's baseline; the
            // field sits at the frame's origin, so its coordinates match this canvas.
            val x = textField.paddingLeft + textField.paint.measureText(textField.text.toString())
            val y = textField.baseline.toFloat()
            textField.paint.color = getSuffixColor()
            canvas.drawText(suffixText, x, y, textField.paint)
        }
    }

    private fun createLockedIcon(): AppCompatImageView {
        val lockedIconView = AppCompatImageView(context)
        lockedIconView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_locked))
        val params = LayoutParams(dpToPixels(48), dpToPixels(48))
        // A 48dp touch area at bottom-end; the 16dp padding on each side leaves 16dp for the
        // glyph.
        params.gravity = Gravity.BOTTOM or Gravity.END
        lockedIconView.layoutParams = params
        val outValue = TypedValue()
        context.theme.resolveAttribute(R.attr.selectableItemBackground, outValue, true)
        lockedIconView.setBackgroundResource(outValue.resourceId)
        lockedIconView.setPadding(dpToPixels(16), dpToPixels(16), dpToPixels(16), dpToPixels(16))
        lockedIconView.isFocusable = false
        ViewCompat.setAccessibilityDelegate(lockedIconView, LockedIconAccessibilityDelegate())
        return lockedIconView
    }

    private fun shouldShowSuffix(): Boolean {
        // True only when emptyTextSuffixEnabled is set and the field is focused.
        return if (emptyTextSuffixEnabled) {
            textField.isFocused
        } else {
            false
        }
    }

    private fun onFocusChanged(hasFocus: Boolean, textField: AppCompatEditText) {
        notifyFocusChanged(hasFocus, textField)
        refreshViews()
    }

    private fun notifyFocusChanged(hasFocus: Boolean, textField: AppCompatEditText) {
        // On focus loss, the current watcher reformats the text in place.
        if (!hasFocus) {
            val text = textField.text
            if (text != null) {
                watcher?.format(text)
            }
        }
    }

    /**
     * Reports a fixed class name to accessibility services.
     */
    override fun getAccessibilityClassName(): CharSequence {
        return "NumberTextFieldView"
    }

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo?) {
        super.onInitializeAccessibilityNodeInfo(info)
        // Records this view's resource id name so the child delegates below can build ids from it.
        viewIdResourceName = info?.viewIdResourceName
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Offsets by the scroll position so the suffix stays aligned with the text.
        val translationX = scrollX.toFloat()
        val translationY = scrollY.toFloat()
        canvas.withTranslation(translationX, translationY) {
            drawSuffix(this)
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        // Stores the super state together with the field's focus and text in one Bundle, which
        // onRestoreInstanceState expects.
        val longTuple =
            Bundle().also {
                it.putParcelable(SAVED_STATE_SUPER, superState)
                it.putBoolean(SAVED_STATE_FOCUS, textField.isFocused)
                it.putCharSequence(SAVED_STATE_TEXT, textField.text)
            }
        return longTuple
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Focus is requested before the text is set, and the unwrapped super state is passed on
        // last.
        with(state as Bundle) {
            if (getBoolean(SAVED_STATE_FOCUS)) {
                textField.requestFocus()
            }
            textField.setText(getCharSequence(SAVED_STATE_TEXT))
            // The typed getParcelable overload exists only from API 33; older versions use the
            // untyped call and a cast.
            val props = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelable(SAVED_STATE_SUPER, Parcelable::class.java)
            } else {
                getParcelable(SAVED_STATE_SUPER) as? Parcelable
            }
            super.onRestoreInstanceState(props)
        }
    }

    private fun readAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        // try/finally ensures the TypedArray is recycled even when reading an attribute throws.
        context.theme.obtainStyledAttributes(attrs, R.styleable.NumberTextField, defStyleAttr, 0).apply {
            try {
                hintText = getString(R.styleable.NumberTextField_hint).orEmpty()
                errorText = getString(R.styleable.NumberTextField_errorText).orEmpty()
                underlineLeftPadding = getDimensionPixelSize(R.styleable.NumberTextField_underlineLeftPadding, 0)
                underlineRightPadding = getDimensionPixelSize(R.styleable.NumberTextField_underlineRightPadding, 0)
                underlineColors = getColorStateList(R.styleable.NumberTextField_underlineColors)
                hasUnderline = this.getBoolean(R.styleable.NumberTextField_hasUnderline, true)
                hintColors = getColorStateList(R.styleable.NumberTextField_hintColors)
                textField.setTextColor(this.getColor(R.styleable.NumberTextField_android_textColor, 0))
                if (hasValue(R.styleable.NumberTextField_android_inputType)) {
                    textField.inputType = getInt(R.styleable.NumberTextField_android_inputType, 0)
                }
                fieldIcon = getDrawable(R.styleable.NumberTextField_fieldIcon)
                isEnabled = getBoolean(R.styleable.NumberTextField_enabled, true)
                // Keeps the keyboard from opening the full-screen extract editor, for example in
                // landscape.
                textField.imeOptions = textField.imeOptions or
                    EditorInfo.IME_FLAG_NO_EXTRACT_UI or EditorInfo.IME_FLAG_NO_FULLSCREEN
                hasClearButton = getBoolean(R.styleable.NumberTextField_hasClearButton, true)
                suffixText = getString(R.styleable.NumberTextField_suffixText).orEmpty()
                emptyTextSuffixEnabled = getBoolean(R.styleable.NumberTextField_emptyTextSuffixEnabled, false)
                fractionSize = getInt(R.styleable.NumberTextField_fractionSize, 0)
                maxNumber = getInt(R.styleable.NumberTextField_maxNumber, 9999999)
            } finally {
                recycle()
            }


        }
    }

    /**
     * While disabled, the container itself becomes focusable in place of the field, and the
     * refresh adds the locked icon.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        textField.isEnabled = enabled
        textField.isFocusable = enabled
        textField.isFocusableInTouchMode = enabled
        isFocusable = !enabled
        refreshViews()
    }

    override fun setLayoutParams(params: ViewGroup.LayoutParams) {
        // Whatever height is requested, it is replaced with WRAP_CONTENT on the passed params
        // object.
        params.height = LayoutParams.WRAP_CONTENT
        super.setLayoutParams(params)
    }


    fun addTextWatcher(watcher: TextWatcher) {
        textField.addTextChangedListener(watcher)
    }

    private fun removeTextWatcher(textWatcher: TextWatcher) {
        textField.removeTextChangedListener(textWatcher)
    }

    /**
     * The watcher is left alone only while the suffix shows on an empty focused field; otherwise
     * the old watcher is detached and a new one with the current fractionSize is attached, so at
     * most one is active.
     */
    private fun updateNumberFilter() {
        if (!shouldShowSuffix() || textField.text?.isBlank() != true) {

            this.watcher?.let { watcher ->
                removeTextWatcher(watcher)
            }
            val watcher = ThousandsSeparatorWatcher(textField, ' ', fractionSize, ',')
            this.watcher = watcher
            addTextWatcher(watcher)
        }


    }

    private fun updateInputType() {
        // Decimal input also installs the comma filters and a key listener that accepts only
        // digits, '.' and ','.
        if (fractionSize > 0) {
            val inputType =
                InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            textField.inputType = inputType
            val filters = textField.filters.toMutableList()
            filters.add(CharReplaceFilter('.', ','))
            filters.add(SeparatorRemovingFilter(','))
            filters.add(LeadingZeroFilter(','))
            textField.filters = filters.toTypedArray()
            textField.keyListener = DigitsKeyListener.getInstance("0123456789.,")
        } else {
            textField.inputType = InputType.TYPE_CLASS_NUMBER
        }
    }

    private fun addMaxNumberFilter() {
        val filters = textField.filters.toMutableList()
        // Appended after the comma filters, so it checks text that has already been normalized.
        filters.add(MaxNumberFilter(maxNumber, ',', ' '))
        textField.filters = filters.toTypedArray()
    }

    fun setOnEditorActionListener(listener: TextView.OnEditorActionListener) {
        textField.setOnEditorActionListener(listener)
    }

    /**
     * Inner class, so it can read viewIdResourceName as captured by the outer view.
     */
    private inner class ClearIconAccessibilityDelegate : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            info.viewIdResourceName = "${viewIdResourceName}_clearIcon"
        }
    }

    private inner class FieldAccessibilityDelegate : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            info.viewIdResourceName = "${viewIdResourceName}_field"
        }
    }

    private inner class UnderlineAccessibilityDelegate : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            info.viewIdResourceName = "${viewIdResourceName}_underline"
        }
    }

    private inner class LockedIconAccessibilityDelegate : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            info.viewIdResourceName = "${viewIdResourceName}_lockedIcon"
        }
    }

    companion object {
        /**
         * Size in dp of the field icon, and the matching extra start padding for the text.
         */
        private const val FIELD_ICON_SIZE = 40
        private const val SAVED_STATE_TEXT = "SAVED_STATE_TEXT"
        private const val SAVED_STATE_FOCUS = "SAVED_STATE_FOCUS"
        private const val SAVED_STATE_SUPER = "SAVED_STATE_SUPER"
    }


}

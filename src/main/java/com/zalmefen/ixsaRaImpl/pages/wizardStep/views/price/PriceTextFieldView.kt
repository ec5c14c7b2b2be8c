/*
 * Numeric price field that paints extra content around the typed number: a prefix before it, a
 * suffix after it, an optional edit icon after the suffix, and an underline along the bottom. When
 * the field is unfocused and blank, onDraw paints defaultText instead of the edit text's own
 * content, then the suffix. The three text properties and the icon flag are observable delegates
 * that trigger a redraw. A prefix change also recomputes the start padding so the digits begin
 * after the prefix. Text changes reach onNumberChangedListener through a text watcher as the
 * parsed number.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.views.price

import res.Colors
import res.Dimens
import res.Drawables
import res.Styleables
import res.Styles

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat

import com.zalmefen.formatters.TetradeFormatter
import com.zalmefen.utils.DataStoreLogger
import com.zalmefen.utils.DensityUtils
import com.zalmefen.utils.addDebouncedTextWatcher
import com.zalmefen.utils.applyTextAppearance

import images.DrawableLoader

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

@SuppressLint("AppCompatCustomView")
class PriceTextFieldView(
        context: Context, attrs: AttributeSet?
) : AppCompatEditText(context, attrs) {

    companion object

    private class SuffixTextDelegate(
            initialValue: String,
            private val view: PriceTextFieldView
    ) : ObservableProperty<String>(initialValue) {

        override fun afterChange(property: KProperty<*>, oldValue: String, newValue: String) = view.invalidate()
    }

    var suffixText: String by SuffixTextDelegate("", this)


    private class PrefixTextDelegate(
            initialValue: String,
            private val view: PriceTextFieldView
    ) : ObservableProperty<String>(initialValue) {

        // The prefix is drawn inside the start padding, so its width must be added back to the
        // padding whenever it changes. A redraw alone would let the prefix and the digits overlap.
        override fun afterChange(property: KProperty<*>, oldValue: String, newValue: String) {
            view.invalidate()
            view.applyPadding()
        }
    }

    var prefixText: String by PrefixTextDelegate("", this)


    private class DefaultTextDelegate(
            initialValue: String,
            private val view: PriceTextFieldView
    ) : ObservableProperty<String>(initialValue) {

        override fun afterChange(property: KProperty<*>, oldValue: String, newValue: String) = view.invalidate()
    }

    var defaultText: String by DefaultTextDelegate("", this)
    /**
     * Receives number from the text watcher, which is null when the text is blank or cannot be
     * read as an integer.
     */
    var onNumberChangedListener: (number: Int?) -> Unit = { }
    val tetradeFormatter: TetradeFormatter = TetradeFormatter(this, ' ', 5)

    var hasError: Boolean = false
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Also toggles isEnabled, so turning it off blocks editing and hides the edit icon on the next
     * draw.
     */
    var exactPriceEnabled: Boolean = true
        set(value) {
            field = value
            isEnabled = value
            invalidate()
        }

    private val decimalFormat = DecimalFormat()
    private val editIcon by lazy { DrawableLoader.load(this.context, Drawables.editIcon) }
    private val startPadding = this.context.resources.getDimensionPixelSize(Dimens.fieldPaddingStart)
    private val endPadding = this.context.resources.getDimensionPixelSize(Dimens.fieldPaddingEnd)
    private val iconMargin = DensityUtils.dpToPx(this.context, 4)
    private val underlinePaint = Paint()
    private val underlineRect = Rect()
    var isNeedToDrawEditIcon: Boolean by NeedToDrawEditIconDelegate(false, this)
    private val errorColor: Int by lazy { ContextCompat.getColor(this.context, Colors.error) }
    private val focusedUnderlineColor: Int by lazy { ContextCompat.getColor(this.context, Colors.underlineFocused) }
    private val defaultUnderlineColor = ContextCompat.getColor(this.context, Colors.underline)

    /**
     * This block runs after every property initialiser above it. As a result, when
     * readStyledAttributes sets prefixText, applyPadding already sees the real startPadding
     * instead of 0.
     */
    init {
        underlinePaint.isAntiAlias = true
        // Comma is the decimal separator and space is the grouping separator, so text like "12
        // 500" parses to 12500.
        val symbols = DecimalFormatSymbols()
        symbols.decimalSeparator = ','
        symbols.groupingSeparator = ' '
        decimalFormat.decimalFormatSymbols = symbols
        readStyledAttributes(attrs, 0)
        initView()
    }

    private class NeedToDrawEditIconDelegate(
            initialValue: Boolean,
            private val view: PriceTextFieldView
    ) : ObservableProperty<Boolean>(initialValue) {

        override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) = view.invalidate()
    }

    var number: Int?
        get() = getCurrentIntNumber()
        set(value) {
            // A null value sets empty text, which skips formatting and leaves the cursor at 0.
            setText(value?.toString())
            text?.let {
                if (it.isNotEmpty()) {
                    tetradeFormatter.format(it)
                }
                // Moves the cursor to the end of the text, using the length after the formatter
                // has run.
                setSelection(it.length)
            }
        }

    private fun measureDefaultTextWidth(): Float = paint.measureText(defaultText)

    private fun getCurrentIntNumber(): Int? {
        return if (text.isNullOrBlank().not()) {
            try {
                // DecimalFormat returns a Number, and toInt drops any fraction, so "1,5" gives 1.
                decimalFormat.parse(text.toString()).toInt()
            } catch (t: Throwable) {
                // When parsing throws, the error is logged and the spaces are stripped for a plain
                // integer parse. That parse returns null for anything that is not digits.
                DataStoreLogger.log(this, t)
                text.toString().replace(" ", "").toIntOrNull()
            }
        } else {
            // Blank text becomes an empty string once spaces are removed, so this branch yields
            // null.
            text.toString().replace(" ", "").toIntOrNull()
        }
    }

    private fun drawDefaultText(canvas: Canvas) {
        canvas.drawText(defaultText, startPadding.toFloat(), baseline.toFloat(), paint)
    }

    private fun drawPrefixText(canvas: Canvas) {
        canvas.drawText(prefixText, startPadding.toFloat(), baseline.toFloat(), paint)
    }

    private fun drawSuffixText(canvas: Canvas, startX: Float) {
        canvas.drawText(suffixText, startX, baseline.toFloat(), paint)

        if (shouldDrawEditIcon()) {
            canvas.save()
            // Places the icon 4 dp after the suffix with its top at the baseline minus its
            // intrinsic height. This lines its bottom edge up with the text baseline.
            canvas.translate(startX + measureSuffixWidth() + iconMargin, baseline.toFloat() - editIcon.intrinsicHeight)
            editIcon.draw(canvas)
            canvas.restore()
        }
    }

    private fun drawUnderline(canvas: Canvas) {
        underlineRect.left = startPadding
        val h = if (hasError || hasFocus()) DensityUtils.dpToPx(context, 2) else DensityUtils.dpToPx(context, 1)
        underlineRect.top = height - h
        underlineRect.right = width
        underlineRect.bottom = height

        underlinePaint.color = when {
            hasError -> errorColor
            isFocused -> focusedUnderlineColor
            else -> defaultUnderlineColor
        }

        canvas.drawRect(underlineRect, underlinePaint)
    }

    private fun readStyledAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        val typedArray = context.theme.obtainStyledAttributes(
                attrs,
                Styleables.priceTextField,
                defStyleAttr, 0
        )

        suffixText = typedArray.getString(Styleables.priceTextFieldSuffixText) ?: ""
        prefixText = typedArray.getString(Styleables.priceTextFieldPrefixText) ?: ""
        defaultText = typedArray.getString(Styleables.priceTextFieldDefaultText) ?: ""
        // Set at construction regardless of the XML attributes, so input starts out numeric.
        inputType = InputType.TYPE_CLASS_NUMBER
        isNeedToDrawEditIcon = typedArray.getBoolean(Styleables.priceTextFieldNeedToDrawEditIcon, false)
        typedArray.recycle()
    }

    private fun initView() {
        isSingleLine = true
        maxLines = 1
        setBackgroundResource(0)
        applyTextAppearance(Styles.textAppearance)
        setHintTextColor(ContextCompat.getColor(context, Colors.hint))
        setTextColor(ContextCompat.getColor(context, Colors.textPrimary))
        isEnabled = exactPriceEnabled

        // The listener receives number, parsed again from the text at the moment the watcher calls
        // back.
        addDebouncedTextWatcher { onNumberChangedListener.invoke(number) }

        includeFontPadding = false
        // With the 72 dp height forced in setLayoutParams and the 12 dp bottom padding, bottom
        // gravity keeps the digits just above the underline.
        gravity = Gravity.BOTTOM
        applyPadding()

        // Adds a 10-character length limit to the filters already set, so those filters stay in
        // effect.
        filters = filters
                .toMutableList()
                .apply { add(InputFilter.LengthFilter(10)) }
                .toTypedArray()
    }

    /**
     * Default text replaces the content only when the field is unfocused and blank. Focusing the
     * empty field switches onDraw to the normal branch.
     */
    private fun shouldShowDefaultText(): Boolean = isFocused.not() && text.toString().isBlank()

    /**
     * The edit icon needs all three conditions: no focus, exact price enabled and the flag set.
     */
    private fun shouldDrawEditIcon(): Boolean = isFocused.not() && exactPriceEnabled && this.isNeedToDrawEditIcon

    private fun measurePrefixWidth(): Float = paint.measureText(prefixText)

    private fun measureSuffixWidth(): Float = paint.measureText(suffixText)

    private fun measureNumberWidth(): Float = paint.measureText(text.toString())

    private fun applyPadding() {
        setPadding(
                startPadding + measurePrefixWidth().toInt(), 0, endPadding, DensityUtils.dpToPx(context, 12)
        )
    }

    override fun onDraw(canvas: Canvas) {
        if (shouldShowDefaultText()) {
            drawDefaultText(canvas)
            // The suffix starts where the default text ends, e.g. start padding 16 px plus default
            // text 80 px gives x = 96.
            drawSuffixText(canvas, startPadding + measureDefaultTextWidth())
        } else {
            drawPrefixText(canvas)
            super.onDraw(canvas)
            // The suffix x adds the prefix and typed-text widths to the start padding, e.g. 16 +
            // 20 + 60 = 96. This keeps the suffix right after the digits only while the text is
            // not scrolled.
            drawSuffixText(canvas, startPadding + measurePrefixWidth() + measureNumberWidth())
        }

        drawUnderline(canvas)
    }

    /**
     * The height of any layout params passed in is overwritten with 72 dp, whatever the layout
     * requested.
     */
    override fun setLayoutParams(params: ViewGroup.LayoutParams?) =
            super.setLayoutParams(params?.apply { height = DensityUtils.dpToPx(context, 72) })
}

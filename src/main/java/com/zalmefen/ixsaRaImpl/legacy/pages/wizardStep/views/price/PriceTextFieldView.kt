/*
 * A numeric EditText that paints its own decorations around the digits: a prefix before the text,
 * and a suffix with an optional edit icon after it. It also shows a placeholder when unfocused and
 * blank, and draws a bottom underline whose thickness and colour follow error and focus state. The
 * prefix width is folded into the left padding, so the real text starts right where onDraw's
 * prefix ends. The number property converts between an Int and the formatted text, and a debounced
 * watcher reports changes through onNumberChangedListener. XML attributes are read in init before
 * initView, so padding is computed from the values read there.
 */
package com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.views.price

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import app.imageLoading.ImageLoaderHolder
import com.zalmefen.ixsaRaImpl.R
import com.zalmefen.utils.addDebouncedTextWatcher
import com.zalmefen.utils.applyTextStyle
import com.zalmefen.utils.dpToPixels
import com.zalmefen.utils.logThrowable
import formatting.ThousandsSeparatorWatcher
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import kotlin.properties.Delegates

/**
 * Price input that draws a prefix, a suffix, a default text when empty,
 * an optional edit icon and its own underline.
 */
internal class PriceTextFieldView(
    context: Context,
    attrs: AttributeSet
) : AppCompatEditText(context, attrs) {

    /**
     * Each decoration property invalidates on change so onDraw repaints with the new string.
     */
    private var suffixText: String by Delegates.observable("") { _, _, _ -> invalidate() }
    /**
     * Changing the prefix also resets padding, because the text's left edge depends on the prefix
     * width.
     */
    private var prefixText: String by Delegates.observable("") { _, _, _ ->
        invalidate()
        updatePadding()
    }
    private var defaultText: String by Delegates.observable("") { _, _, _ -> invalidate() }
    /**
     * Receives the value of number, which is null when the text does not parse to an Int.
     */
    var onNumberChangedListener: (Int?) -> Unit = {}
    private val priceFormatter = ThousandsSeparatorWatcher(this, ' ', 5)
    /**
     * Toggles editability along with the flag and also gates the edit icon through
     * shouldDrawEditIcon.
     */
    var exactPriceEnabled: Boolean = true
        set(value) {
            field = value
            isEnabled = field
            invalidate()
        }
    /**
     * The setter writes plain digits, runs the formatter over non-empty text, then moves the
     * cursor to the end; null clears the field.
     */
    var number: Int?
        get() = currentIntNumber
        set(value) {
            setText(value?.toString())
            text?.let { inputText ->
                if (inputText.isNotEmpty()) priceFormatter.format(inputText)
                setSelection(inputText.length)
            }
        }

    var hasError: Boolean = false
        set(value) {
            field = value
            invalidate()
        }
    private var isNeedToDrawEditIcon: Boolean by Delegates.observable(false) { _, _, _ ->
        invalidate()
    }

    /**
     * Configured in init with ',' as decimal and ' ' as grouping separator, so "12 500" parses to
     * 12500.
     */
    private val decimalFormat = DecimalFormat()
    /**
     * Loaded lazily on the first draw that shows the icon.
     */
    private val editIcon: Drawable by lazy {
        ImageLoaderHolder
                .loadDrawableFromResource(context, R.drawable.ic_edit_16)
    }

    private val startPadding: Int =
            context.resources.getDimensionPixelSize(R.dimen.default_horizontal_padding)
    private val endPadding: Int =
            context.resources.getDimensionPixelSize(R.dimen.default_horizontal_padding_x2)
    private val iconSpacing: Int = context.dpToPixels(4)

    private val underlinePaint = Paint()
    private val underlineRect = Rect()
    private val errorColor by lazy {
        ContextCompat.getColor(context, R.color.misc_red_500)
    }
    private val focusedUnderlineColor by lazy {
        ContextCompat.getColor(context, R.color.misc_cyan_500)
    }
    private var defaultUnderlineColor =
            ContextCompat.getColor(context, R.color.misc_gray_200)

    /**
     * Non-blank text is parsed with decimalFormat; on failure the error is logged and spaces are
     * stripped before toIntOrNull, so "1 000" still yields 1000.
     */
    private val currentIntNumber: Int?
        get() {
            return if (text.isNullOrBlank()) {
                text.toString().replace(" ", "").toIntOrNull()
            } else {
                try {
                    decimalFormat.parse(text.toString()).toInt()
                } catch (e: Throwable) {
                    logThrowable(e)
                    text.toString().replace(" ", "").toIntOrNull()
                }
            }
        }

    /**
     * The placeholder appears only while unfocused and blank, so focusing the field reveals the
     * empty input.
     */
    private val isShowingDefaultText: Boolean
        get() = !isFocused && text.toString().isBlank()

    private fun measureSuffixWidth(): Float = paint.measureText(suffixText)

    private fun measureDefaultText(): Float = paint.measureText(defaultText)

    private fun measurePrefixWidth(): Float = paint.measureText(prefixText)

    private fun measureTextWidth(): Float = paint.measureText(text.toString())

    private val shouldDrawEditIcon: Boolean
        get() = !isFocused && exactPriceEnabled && isNeedToDrawEditIcon

    init {
        underlinePaint.isAntiAlias = true
        val dfs = DecimalFormatSymbols()
        dfs.decimalSeparator = ','
        dfs.groupingSeparator = ' '
        decimalFormat.decimalFormatSymbols = dfs
        // Must precede initView, whose updatePadding measures the prefix read here.
        readAttributes(attrs, 0)
        initView()
    }

    private fun readAttributes(attrs: AttributeSet, defStyleAttr: Int) {
        val ta = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.PriceTextFieldView,
                defStyleAttr, 0
        )
        suffixText = ta.getString(R.styleable.PriceTextFieldView_suffixText) ?: ""
        prefixText = ta.getString(R.styleable.PriceTextFieldView_prefixText) ?: ""
        defaultText = ta.getString(R.styleable.PriceTextFieldView_defaultText) ?: ""
        // Numeric keyboard only; grouping spaces come from the formatter, not the user.
        inputType = InputType.TYPE_CLASS_NUMBER
        isNeedToDrawEditIcon = ta.getBoolean(R.styleable.PriceTextFieldView_isNeedToDrawEditIcon, false)
        ta.recycle()
    }

    private fun initView() {
        isSingleLine = true
        maxLines = 1
        setBackgroundResource(0)
        applyTextStyle(R.style.textStyle_16)
        setHintTextColor(ContextCompat.getColor(context, R.color.misc_gray_300))
        setTextColor(ContextCompat.getColor(context, R.color.misc_gray_600))
        isEnabled = exactPriceEnabled
        addDebouncedTextWatcher { onNumberChangedListener.invoke(number) }
        setIncludeFontPadding(false)
        gravity = Gravity.BOTTOM
        updatePadding()
        // Appends to the existing filters instead of replacing them, capping the text at 10
        // characters.
        val currentFilters = filters.toMutableList()
        currentFilters.add(InputFilter.LengthFilter(10))
        filters = currentFilters.toTypedArray()
    }

    /**
     * With the placeholder showing, the suffix follows the placeholder; otherwise it follows
     * prefix plus text, e.g. startPadding 16, prefix 20 px and text 50 px put the suffix at x=86.
     * The underline is drawn last, over everything else.
     */
    override fun onDraw(canvas: Canvas) {
        if (isShowingDefaultText) {
            drawDefaultText(canvas)
            drawSuffixText(canvas, startPadding + measureDefaultText())
        } else {
            drawPrefixText(canvas)
            super.onDraw(canvas)
            drawSuffixText(canvas, startPadding + measurePrefixWidth() + measureTextWidth())
        }
        drawUnderline(canvas)
    }

    /**
     * Forces a fixed 72dp height over whatever the layout requests; null params are passed through
     * unchanged.
     */
    override fun setLayoutParams(params: ViewGroup.LayoutParams?) {
        params?.height = context.dpToPixels(72)
        super.setLayoutParams(params)
    }

    private fun drawPrefixText(canvas: Canvas) {
        canvas.drawText(prefixText, startPadding.toFloat(), baseline.toFloat(), paint)
    }

    private fun drawDefaultText(canvas: Canvas) {
        canvas.drawText(defaultText, startPadding.toFloat(), baseline.toFloat(), paint)
    }

    /**
     * The icon sits iconSpacing past the suffix with its bottom on the baseline, placed by
     * translating the canvas; save and restore keep that translation from shifting later drawing
     * such as the underline.
     */
    private fun drawSuffixText(canvas: Canvas, startX: Float) {
        val baselineY = baseline.toFloat()
        canvas.drawText(suffixText, startX, baselineY, paint)
        if (shouldDrawEditIcon) {
            canvas.save()
            canvas.translate(
                    startX + measureSuffixWidth() + iconSpacing,
                    baselineY - editIcon.intrinsicHeight
            )
            editIcon.draw(canvas)
            canvas.restore()
        }
    }

    /**
     * Left padding is startPadding plus the prefix width, so the EditText's own text begins right
     * after the drawn prefix; the 12dp bottom padding combined with BOTTOM gravity positions the
     * baseline.
     */
    private fun updatePadding() {
        setPadding(
                startPadding + measurePrefixWidth().toInt(),
                0,
                endPadding,
                context.dpToPixels(12)
        )
    }

    /**
     * The underline spans from startPadding to the right edge and is 2dp thick on error or focus,
     * otherwise 1dp; the error colour takes precedence over the focus colour.
     */
    private fun drawUnderline(canvas: Canvas) {
        underlineRect.left = startPadding
        val height = if (hasError || hasFocus()) context.dpToPixels(2) else context.dpToPixels(1)
        underlineRect.top = this.height - height
        underlineRect.right = width
        underlineRect.bottom = this.height
        underlinePaint.color = when {
            hasError -> errorColor
            isFocused -> focusedUnderlineColor
            else -> defaultUnderlineColor
        }
        canvas.drawRect(underlineRect, underlinePaint)
    }

    companion object
}

/*
 * Underlined text field: an edit text with no background whose onDraw draws the normal text and
 * then a bar along the bottom edge. The bar's thickness and colour follow hasError and focus. The
 * value property reads the text as a plain string, and blank text reads back as an empty string.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.views.price

import res.Colors
import res.Dimens
import res.Styleables
import res.Styles

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat

import com.zalmefen.utils.DensityUtils
import com.zalmefen.utils.applyTextAppearance

@SuppressLint("AppCompatCustomView")
internal class PriceIntervalTextFieldView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private val startPadding = context.resources.getDimensionPixelSize(Dimens.fieldPaddingStart)
    private val endPadding = context.resources.getDimensionPixelSize(Dimens.fieldPaddingEnd)

    private val underlinePaint = Paint()
    private val underlineRect = Rect()
    private val errorColor: Int by lazy { ContextCompat.getColor(context, Colors.error) }
    private val focusedUnderlineColor: Int by lazy { ContextCompat.getColor(context, Colors.underlineFocused) }
    private val defaultUnderlineColor = ContextCompat.getColor(context, Colors.underline)

    /**
     * Each change invalidates the view, so the underline is repainted in the new colour on the
     * next draw.
     */
    var hasError = false
        set(value) {
            field = value
            invalidate()
        }

    var value: String
        get() = getCurrentValue()
        set(value) {
            // The comparison uses the blank-normalised value. Setting the same string leaves the
            // text, cursor and text watchers untouched, and so does setting "" while the text is
            // only spaces.
            if (value != getCurrentValue()) {
                setText(value)
                // Moves the cursor to the end of the new text, e.g. after setting "1500" the
                // selection is at 4.
                text?.let { setSelection(it.length) }
            }
        }

    private fun getCurrentValue(): String = if (text.isNullOrBlank().not()) text.toString() else ""

    init {
        context.theme.obtainStyledAttributes(
            attrs,
            Styleables.priceTextField,
            defStyleAttr, 0
        ).apply { recycle() }
        hint = "не выбрано"
        underlinePaint.isAntiAlias = true

        maxLines = 2
        setBackgroundResource(0)
        applyTextAppearance(Styles.textAppearance)
        setHintTextColor(ContextCompat.getColor(context, Colors.hint))
        setTextColor(ContextCompat.getColor(context, Colors.textPrimary))
        includeFontPadding = false
        applyPadding()
        filters = filters.toMutableList().toTypedArray()
    }

    private fun drawUnderline(canvas: Canvas) {
        underlineRect.left = startPadding
        // The bar is 2 dp thick while in error or focused and 1 dp otherwise. It sits flush with
        // the bottom edge and runs from the start padding to the full width.
        val h = if (hasError || hasFocus()) DensityUtils.dpToPx(context, 2) else DensityUtils.dpToPx(context, 1)
        underlineRect.top = height - h
        underlineRect.right = width
        underlineRect.bottom = height

        // Error takes priority over focus, so a field in error keeps the error colour even while
        // focused.
        underlinePaint.color = when {
            hasError -> errorColor
            isFocused -> focusedUnderlineColor
            else -> defaultUnderlineColor
        }

        canvas.drawRect(underlineRect, underlinePaint)
    }

    private fun applyPadding() {
        // The 12 dp bottom padding keeps the text above the underline, which is at most 2 dp tall.
        setPadding(startPadding, 0, endPadding, DensityUtils.dpToPx(context, 12))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawUnderline(canvas)
    }

    override fun setLayoutParams(params: ViewGroup.LayoutParams?) = super.setLayoutParams(params)
}

/*
 * An EditText for a price that draws its own underline in place of a background. The value
 * property hides blank text as an empty string, and setting it moves the cursor to the end. onDraw
 * draws the text first and then a bar along the bottom edge. The bar's thickness and color follow
 * the error and focus states, so changing hasError redraws the view.
 */
package com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.views.price

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import com.zalmefen.utils.applyTextStyle
import com.zalmefen.utils.dpToPixels
import resourceids.dimens.AttrRes
import resourceids.dimens.ColorRes
import resourceids.dimens.DimenIds
import resourceids.dimens.MiscIds

class PriceIntervalTextFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /**
     * paddingStart also sets where the underline begins on the left.
     */
    private val paddingStart = context.resources.getDimensionPixelSize(DimenIds.priceFieldPaddingStart)
    private val paddingEnd = context.resources.getDimensionPixelSize(DimenIds.priceFieldPaddingEnd)

    private val underlinePaint = Paint()
    private val underlineRect = Rect()

    /**
     * Resolved on first use, which is the first draw in the error or focused state.
     */
    private val errorColor by lazy { resolveErrorColor(context) }
    private val focusedUnderlineColor by lazy { resolveFocusedUnderlineColor(context) }
    private val defaultUnderlineColor = ContextCompat.getColor(context, ColorRes.underline)

    /**
     * If the field holds only spaces, the getter returns "". Setting "" then matches and does
     * nothing, so the spaces stay.
     */
    var value: String
        get() = currentValue
        set(value) {
            if (value != currentValue) {
                setText(value)
                text?.let { setSelection(it.length) }
            }
        }

    /**
     * Redraws on every assignment, even when the value does not change.
     */
    var hasError = false
        set(value) {
            field = value
            invalidate()
        }

    init {
        context.theme.obtainStyledAttributes(attrs, AttrRes.priceIntervalTextField, defStyleAttr, 0)
            .recycle()

        hint = "не выбрано"
        underlinePaint.isAntiAlias = true
        maxLines = 2
        // Removes the default background so that only the drawn underline shows.
        setBackgroundResource(0)
        applyTextStyle(MiscIds.priceFieldTextStyle)
        setHintTextColor(ContextCompat.getColor(context, ColorRes.hint))
        setTextColor(ContextCompat.getColor(context, ColorRes.text))
        includeFontPadding = false

        applyPadding()

        filters = filters.toMutableList().toTypedArray()
    }

    private fun drawUnderline(canvas: Canvas) {
        underlineRect.left = paddingStart
        // The bar is 1dp thick when there is neither an error nor focus, and 2dp otherwise.
        underlineRect.top =
            height - context.dpToPixels(if (!hasError && !hasFocus()) 1 else 2)
        underlineRect.right = width
        underlineRect.bottom = height

        // An error takes priority over focus when choosing the color.
        underlinePaint.color =
            if (hasError) errorColor else if (isFocused) focusedUnderlineColor else defaultUnderlineColor
        canvas.drawRect(underlineRect, underlinePaint)
    }

    @ColorInt
    private fun resolveErrorColor(context: Context): Int = ContextCompat.getColor(context, ColorRes.error)

    @ColorInt
    private fun resolveFocusedUnderlineColor(context: Context): Int = ContextCompat.getColor(context, ColorRes.accent)

    private fun applyPadding() {
        // The 12dp bottom padding keeps the text clear of the underline.
        setPadding(paddingStart, 0, paddingEnd, context.dpToPixels(12))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawUnderline(canvas)
    }

    override fun setLayoutParams(params: ViewGroup.LayoutParams) {
        super.setLayoutParams(params)
    }

    private val currentValue: String
        get() = text?.takeIf { it.isNotBlank() }?.toString().orEmpty()
}

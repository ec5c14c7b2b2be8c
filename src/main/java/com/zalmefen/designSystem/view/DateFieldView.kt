/*
 * Draws a single-line, fixed-height date field on top of a text view: a title, an optional leading
 * icon, an underline and a trailing icon, with the title in one of two positions. When the field
 * has no focus, no text and no hint, onDraw shows a large title and the disclosure arrow.
 * Otherwise the text view draws its own content, and this class adds a smaller title near the top
 * and, if there is text, a clear icon. Both trailing icons share one position computed in
 * onSizeChanged, and the clear icon's bounds, widened by a padding, also serve as its touch
 * target. Assigning the title, error, underline or icon properties triggers a redraw, and setting
 * the icon also recomputes the padding.
 */
package com.zalmefen.designSystem.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.zalmefen.utils.TextAppearanceApplier
import com.zalmefen.utils.dpToPixels
import com.zalmefen.utils.setBoundsToIntrinsic
import kotlin.math.abs
import kotlin.properties.Delegates
import resources.ColorRes
import resources.DrawableRes
import resources.StyleableRes
import resources.TextAppearanceRes

/**
 * Takes only a Context and an AttributeSet, so it is built through XML inflation or with an
 * explicit attrs value, which may be null.
 */
class DateFieldView constructor(
    context: Context,
    attrs: AttributeSet?,
) : AppCompatTextView(
    context,
    attrs,
) {

    /**
     * Each observable delegate calls invalidate on every assignment, even one that stores the same
     * value, so the next onDraw picks up the change.
     */
    private val titleDelegate = Delegates.observable(
        ""
    ) { _, _, _ ->
        invalidate()
    }

    private val errorTextDelegate = Delegates.observable(
        ""
    ) { _, _, _ ->
        invalidate()
    }

    /**
     * The 16dp default stays unless the underlineLeftPadding attribute is present in XML.
     */
    private val underlinePaddingDelegate = Delegates.observable(
        context.dpToPixels(16)
    ) { _, _, _ ->
        invalidate()
    }

    private val hasUnderlineDelegate = Delegates.observable(
        true
    ) { _, _, _ ->
        invalidate()
    }

    private val hasErrorDelegate = Delegates.observable(
        false
    ) { _, _, _ ->
        invalidate()
    }

    var titleText by titleDelegate
    var errorText by errorTextDelegate

    /**
     * Only a different reference does any work: a non-null drawable gets its bounds from
     * setBoundsToIntrinsic before drawFieldIcon uses them, and padding is recomputed in every case
     * so the text start moves between 56dp with an icon and 16dp without one.
     */
    var fieldIcon: Drawable? = null
        set(value) {
            if (field != value) {
                field = value

                if (value != null) {
                    value.setBoundsToIntrinsic()
                }

                updatePadding()
                invalidate()
            }
        }

    var underlineLeftPadding by underlinePaddingDelegate
    var hasUnderline by hasUnderlineDelegate
    var hasError by hasErrorDelegate

    /**
     * Invoked on a tap on the clear icon; the default does nothing, so the field never clears its
     * own text unless a listener is set.
     */
    var onClearClickListener: () -> Unit = ::defaultClickAction

    private val titlePaint = Paint()
    private val floatingTitlePaint = Paint()
    private val underlinePaint = Paint()
    private val underlineBounds = Rect()
    private val clearDrawableLazy: Lazy<Drawable> = lazy(
        initializer = ::loadClearDrawable
    )
    private val fieldIconX = context.dpToPixels(16)
    private val clearEndMargin = context.dpToPixels(16)
    /**
     * Widens the clear icon's hit area by 16dp on every side beyond its drawn bounds.
     */
    private val clearTouchPadding = context.dpToPixels(16)

    /**
     * Only receives events while the field has text, see onTouchEvent.
     */
    private val gestureDetector = GestureDetector(
        context,
        GestureListener()
    )

    private val errorColorLazy: Lazy<Int> = lazy(
        initializer = ::computeErrorColor
    )

    private val textColorLazy: Lazy<Int> = lazy(
        initializer = ::computeTextColor
    )

    private val normalTitleColorLazy: Lazy<Int> = lazy(
        initializer = ::computeNormalTitleColor
    )

    private val unfocusedUnderlineColorLazy: Lazy<Int> = lazy(
        initializer = ::computeUnfocusedUnderlineColor
    )

    private val iconStartPadding = context.dpToPixels(56)
    private val defaultStartPadding = context.dpToPixels(16)
    private val fieldIconY = context.dpToPixels(22)

    private val disclosureDrawableLazy: Lazy<Drawable> = lazy(
        initializer = ::loadDisclosureDrawable
    )

    /**
     * The dp sizes used by updatePadding are declared above this block on purpose: readAttributes
     * assigns fieldIcon, whose setter calls updatePadding, and Kotlin runs property initializers
     * and init blocks in source order.
     */
    init {
        titlePaint.isAntiAlias = true
        floatingTitlePaint.isAntiAlias = true
        underlinePaint.isAntiAlias = true

        readAttributes(
            attrs = attrs,
            defStyleAttr = 0
        )

        // Runs after readAttributes, so the updatePadding call inside it sees the icon from XML;
        // single-line mode also makes long text scroll horizontally instead of wrapping.
        applyDefaultStyle()
    }

    private fun applyDefaultStyle() {
        isSingleLine = true
        maxLines = 1
        setBackgroundResource(ColorRes.fieldBackground)
        setHintTextColor(ContextCompat.getColor(context, ColorRes.hint))
        setTextColor(textColor)

        TextAppearanceApplier.applyTextAppearance(context, titlePaint, TextAppearanceRes.title)
        TextAppearanceApplier.applyTextAppearance(context, floatingTitlePaint, TextAppearanceRes.floatingTitle)

        updatePadding()
    }

    private fun readAttributes(
        attrs: AttributeSet?,
        defStyleAttr: Int,
    ) {
        // With both defStyleAttr and defStyleRes at 0, values come only from the XML attributes
        // and the theme.
        val attr = context.theme.obtainStyledAttributes(
            attrs,
            StyleableRes.DateFieldView,
            defStyleAttr,
            0
        )

        try {
            titleText = attr.getString(StyleableRes.DateFieldView_titleText).orEmpty()
            errorText = attr.getString(StyleableRes.DateFieldView_errorText).orEmpty()
            fieldIcon = attr.getDrawable(StyleableRes.DateFieldView_fieldIcon)

            if (attr.hasValue(StyleableRes.DateFieldView_underlineLeftPadding)) {
                underlineLeftPadding = attr.getDimensionPixelSize(
                    StyleableRes.DateFieldView_underlineLeftPadding,
                    fieldIconX
                )
            }

            hasUnderline = attr.getBoolean(
                StyleableRes.DateFieldView_hasUnderline,
                true
            )
        } finally {
            // Recycled in finally so the TypedArray is returned even if reading an attribute
            // throws.
            attr.recycle()
        }
    }

    /**
     * The !! throws a NullPointerException if the resource resolves to null; this first happens in
     * onSizeChanged, where the drawable is first used.
     */
    private fun loadClearDrawable(): Drawable = ContextCompat.getDrawable(
        context,
        DrawableRes.clear
    )!!

    private val clearDrawable: Drawable
        get() = clearDrawableLazy.value

    private fun computeErrorColor(): Int = ContextCompat.getColor(
        context,
        ColorRes.error
    )

    private val errorColor: Int
        get() = errorColorLazy.value

    private fun computeTextColor(): Int = ContextCompat.getColor(
        context,
        ColorRes.textPrimary
    )

    private fun computeNormalTitleColor(): Int = ContextCompat.getColor(
        context,
        ColorRes.hint
    )

    private val normalTitleColor: Int
        get() = normalTitleColorLazy.value

    private fun computeUnfocusedUnderlineColor(): Int = ContextCompat.getColor(
        context,
        ColorRes.underline
    )

    private val unfocusedUnderlineColor: Int
        get() = unfocusedUnderlineColorLazy.value

    private val textColor: Int
        get() = textColorLazy.value

    /**
     * Every title turns the error color whenever hasError is true, whether or not errorText is
     * set.
     */
    private val appropriateTitleColor: Int
        get() = if (!hasError) {
            normalTitleColor
        } else {
            errorColor
        }

    private fun loadDisclosureDrawable(): Drawable = ContextCompat.getDrawable(
        context,
        DrawableRes.disclosure
    )!!

    private val defaultDisclosureDrawable: Drawable
        get() = disclosureDrawableLazy.value

    /**
     * Blank text such as three spaces counts as no text, so such a field can collapse and shows no
     * clear icon.
     */
    private fun hasText(): Boolean = text.isNullOrBlank().not()

    /**
     * With hasError true and errorText "Invalid date", that text replaces the title; with a blank
     * errorText the normal title stays, drawn in the error color.
     */
    private val appropriateTitleText: String
        get() = if (hasError && errorText.isNotBlank()) {
            errorText
        } else {
            titleText
        }

    /**
     * The 34dp top padding leaves room for the floating title, and the 42dp end padding keeps text
     * away from the trailing icon placed 16dp from the right edge.
     */
    private fun updatePadding() {
        val start = if (fieldIcon != null) {
            iconStartPadding
        } else {
            defaultStartPadding
        }
        setPadding(
            start,
            context.dpToPixels(34),
            context.dpToPixels(42),
            context.dpToPixels(14)
        )
    }

    /**
     * A non-blank hint alone is enough to use the focused layout, so the hint shows under the
     * small title instead of the large one.
     */
    private fun isRawEmpty(): Boolean = !hasFocus() && !hasText() && hint.isNullOrBlank()

    override fun onDraw(canvas: Canvas) {
        // Without focus, text and hint only the title and the disclosure arrow are drawn
        if (isRawEmpty().not()) {
            super.onDraw(canvas)
        }

        // The framework offsets the canvas by the scroll position before onDraw; translating back
        // keeps the title, underline and icons fixed while the single-line text scrolls
        // horizontally.
        canvas.save()
        canvas.translate(
            scrollX.toFloat(),
            scrollY.toFloat()
        )

        when {
            isRawEmpty() -> drawCollapsed(canvas)
            else -> drawFocused(canvas)
        }

        drawFieldIcon(canvas)

        canvas.restore()
    }

    private fun drawClear(canvas: Canvas) {
        clearDrawable.draw(canvas)
    }

    private fun drawCollapsed(canvas: Canvas) {
        drawTitle(canvas)

        if (hasUnderline) {
            drawUnderline(canvas)
        }

        drawDisclosure(canvas)
    }

    private fun drawDisclosure(canvas: Canvas) {
        defaultDisclosureDrawable.draw(canvas)
    }

    private fun drawTitle(canvas: Canvas) {
        // The baseline sits 23dp plus the font's top extent below the view top, so the tallest
        // glyphs begin near 23dp; if 23dp is 69px and fontMetrics.top is -30, the baseline is at
        // 99px.
        val titleY = context.dpToPixels(23) + abs(titlePaint.fontMetrics.top)
        // Uses the current start padding, so the title lines up with the text at 56dp or 16dp
        // depending on the icon.
        val titleX = paddingLeft.toFloat()

        titlePaint.color = appropriateTitleColor

        canvas.drawText(
            appropriateTitleText,
            titleX,
            titleY,
            titlePaint
        )
    }

    private fun drawFocused(canvas: Canvas) {
        drawFloatingTitle(canvas)

        if (hasUnderline) {
            drawUnderline(canvas)
        }

        if (hasText()) {
            drawClear(canvas)
        }
    }

    private fun drawFloatingTitle(canvas: Canvas) {
        // Same placement as drawTitle but 13dp from the top with the floating-title paint, above
        // the text area that starts at 34dp.
        val titleY = context.dpToPixels(13) + abs(floatingTitlePaint.fontMetrics.top)
        val titleX = paddingLeft.toFloat()

        floatingTitlePaint.color = appropriateTitleColor

        canvas.drawText(
            appropriateTitleText,
            titleX,
            titleY,
            floatingTitlePaint
        )
    }

    private fun drawFieldIcon(canvas: Canvas) {
        val drawable = fieldIcon ?: return

        canvas.save()
        // Moves the origin to 16dp by 22dp so the drawable's own bounds, set in the fieldIcon
        // setter, are drawn relative to that point.
        canvas.translate(fieldIconX.toFloat(), fieldIconY.toFloat())
        drawable.draw(canvas)
        canvas.restore()
    }

    private fun drawUnderline(canvas: Canvas) {
        underlineBounds.left = underlineLeftPadding

        // The line is 1dp thick only when there is neither an error nor focus, otherwise 2dp; in a
        // 216px-high view where 2dp is 6px, it spans rows 210 to 216.
        val height = if (!hasError && !hasFocus()) {
            context.dpToPixels(1)
        } else {
            context.dpToPixels(2)
        }

        underlineBounds.top = this.height - height
        underlineBounds.right = width
        underlineBounds.bottom = this.height
        // Focus alone does not change the color; only hasError switches it from the unfocused
        // underline color.
        underlinePaint.color = if (hasError) {
            errorColor
        } else {
            unfocusedUnderlineColor
        }

        canvas.drawRect(
            underlineBounds,
            underlinePaint
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Both trailing icons are anchored to the right edge, so their bounds must follow each
        // width change; this is also where both drawables are first loaded.
        layoutClearDrawable()
        layoutDisclosureDrawable()
    }

    private fun layoutClearDrawable() {
        // With a width of 1080px, a 48px margin and a 72px-wide icon, the bounds run from 960 to
        // 1032 horizontally, starting 26dp from the top.
        val right = width - clearEndMargin
        val left = right - clearDrawable.intrinsicWidth
        val top = context.dpToPixels(26)
        val bottom = top + clearDrawable.intrinsicHeight

        clearDrawable.setBounds(
            left,
            top,
            right,
            bottom
        )
    }

    private fun layoutDisclosureDrawable() {
        // Uses the same margin and top as the clear icon, so both occupy one spot; onDraw never
        // draws both in the same frame.
        val right = width - clearEndMargin
        val left = right - defaultDisclosureDrawable.intrinsicWidth
        val top = context.dpToPixels(26)
        val bottom = top + defaultDisclosureDrawable.intrinsicHeight

        defaultDisclosureDrawable.setBounds(
            left,
            top,
            right,
            bottom
        )
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Taps on the clear icon are only handled while the field has text
        if (hasText() && gestureDetector.onTouchEvent(event)) {
            return true
        }

        // Touches not consumed above, including all touches while there is no text, reach the text
        // view for focus and cursor handling.
        return super.onTouchEvent(event)
    }

    override fun setLayoutParams(params: ViewGroup.LayoutParams?) {
        // The field always has a fixed height
        params?.height = context.dpToPixels(72)
        // Null params are passed on unchanged.
        super.setLayoutParams(params)
    }

    private inner class GestureListener : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(event: MotionEvent): Boolean {
            // Returning true only inside the clear area lets the detector report the down event as
            // handled there, while touches elsewhere fall through to super.onTouchEvent.
            return isPointInClearBounds(
                x = event.x,
                y = event.y
            )
        }

        override fun onSingleTapUp(event: MotionEvent): Boolean {
            // Checked again on release, so a press that starts on the icon but lifts outside its
            // area does nothing.
            if (
                isPointInClearBounds(
                    x = event.x,
                    y = event.y
                )
            ) {
                invokeClearClick()
                return true
            }

            return false
        }
    }

    private fun isPointInClearBounds(
        x: Float,
        y: Float,
    ): Boolean {
        val bounds = clearDrawable.bounds
        val left = bounds.left - clearTouchPadding
        val top = bounds.top - clearTouchPadding
        val right = bounds.right + clearTouchPadding
        val bottom = bounds.bottom + clearTouchPadding

        // Strict comparisons against the padded bounds: for icon bounds 960 to 1032 and 48px
        // padding, x must lie strictly between 912 and 1080.
        return x > left && x < right && y > top && y < bottom
    }

    private fun invokeClearClick() {
        onClearClickListener()
    }

    private fun defaultClickAction() {}
}

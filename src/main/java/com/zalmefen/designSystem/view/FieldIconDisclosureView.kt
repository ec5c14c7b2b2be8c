/*
 * A text view that paints a title or error caption, a leading icon, a trailing disclosure drawable
 * and an underline around the standard text rendering in onDraw. The constructor reads XML
 * attributes through the property setters, then sets fixed styling and a text watcher. Setters
 * that change the icon or disclosure recompute padding, and the other setters only redraw. When
 * the text is empty or equals the hint, the hint is shown as the text in hint colors, and
 * updateText treats that state as empty. Emoji support goes through a helper that wraps input
 * filters and all-caps.
 */
package com.zalmefen.designSystem.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.InputFilter
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.emoji.widget.EmojiTextViewHelper
import com.zalmefen.utils.TextAppearanceApplier
import com.zalmefen.utils.addDebouncedTextWatcher
import com.zalmefen.utils.applyTextStyle
import com.zalmefen.utils.dpToPixels
import com.zalmefen.utils.dpToPixelsFloat
import com.zalmefen.utils.leftPadding
import com.zalmefen.utils.setBoundsToIntrinsic
import resources.ColorRes
import resources.DimenRes
import resources.DrawableRes
import resources.StyleableRes
import resources.TextAppearanceRes
import kotlin.math.abs
import kotlin.properties.Delegates

/**
 * Text field with an optional icon, a title drawn above the value and an optional disclosure indicator
 */
class FieldIconDisclosureView : AppCompatTextView {

    /**
     * Setting a different drawable sizes it to its intrinsic bounds, recomputes the start padding
     * (56dp with an icon, 16dp without) and redraws. Setting the same instance again does nothing.
     */
    var fieldIcon: Drawable? = null
        set(value) {
            if (field != value) {
                field = value
                value?.let { drawable -> drawable.setBoundsToIntrinsic() }
                updatePadding()
                invalidate()
            }
        }
    /**
     * errorText replaces this only while hasError is true and errorText is not blank.
     */
    var titleText by Delegates.observable("") { _, _, _ ->
        invalidate()
    }
    var errorText by Delegates.observable("") { _, _, _ ->
        invalidate()
    }
    /**
     * This is the start x of the underline in pixels, which is 16dp unless the
     * underlineLeftPadding attribute overrides it.
     */
    var underlineLeftPadding by Delegates.observable(context.dpToPixels(16)) { _, _, _ ->
        invalidate()
    }
    private var underlineRightPadding by Delegates.observable(context.dpToPixels(0)) { _, _, _ ->
        invalidate()
    }
    var hasUnderline by Delegates.observable(true) { _, _, _ ->
        invalidate()
    }
    /**
     * This also switches the end padding between 44dp with a disclosure and 16dp without one.
     */
    var hasDisclosure by Delegates.observable(true) { _, _, _ ->
        updatePadding()
        invalidate()
    }
    var hasError by Delegates.observable(false) { _, _, _ ->
        invalidate()
    }
    private var titleColorNormal by Delegates.observable(ContextCompat.getColor(context, ColorRes.titleNormal)) { _, _, _ ->
        invalidate()
    }
    private var titleColorDisabled by Delegates.observable(ContextCompat.getColor(context, ColorRes.titleDisabled)) { _, _, _ ->
        invalidate()
    }
    /**
     * When true, readAttributes ignores the maxLines attribute and allows unlimited lines.
     */
    private var maxValueLines by Delegates.observable(false) { _, _, _ ->
        invalidate()
    }

    private val titlePaint = Paint()
    private val hintPaint = Paint()
    private val underlinePaint = Paint()

    private val defaultTextColor by lazy {
        ContextCompat.getColor(context, ColorRes.textDefault)
    }

    /**
     * This holds the color for real values, read from android:textColor in readAttributes.
     */
    private var textColor = 0

    private val underlineRect = Rect()

    private val defaultDisclosureDrawable by lazy {
        ContextCompat.getDrawable(context, DrawableRes.defaultDisclosure)
    }
    /**
     * This is drawn at the trailing edge, and its vertical bounds are set by
     * centerDisclosureDrawable on every size change.
     */
    private var disclosureDrawable: Drawable? = null

    /**
     * These are pixel sizes shared by updatePadding and the draw methods.
     */
    private val fieldIconStartPadding = context.dpToPixels(56)
    private val noFieldIconPadding = context.dpToPixels(16)
    private val disclosurePadding = context.dpToPixels(44)
    private val fieldIconMargin = context.dpToPixels(16)
    private val disclosureMargin = context.dpToPixels(16)

    private val errorColor by lazy {
        ContextCompat.getColor(context, ColorRes.error)
    }
    private val focusedUnderlineColor by lazy {
        ContextCompat.getColor(context, ColorRes.underlineFocused)
    }
    /**
     * This default can be replaced by the underlineColor attribute and is used when the field is
     * neither in error nor focused.
     */
    private var underlineColor = ContextCompat.getColor(context, ColorRes.underline)

    // Created on first use: the TextView constructor already calls setFilters
    private var cachedEmojiTextViewHelper: EmojiTextViewHelper? = null

    /**
     * It builds the helper on first access and reuses the stored one afterwards.
     */
    private val emojiTextViewHelper: EmojiTextViewHelper
        get() = cachedEmojiTextViewHelper ?: EmojiTextViewHelper(this).also { cachedEmojiTextViewHelper = it }

    /**
     * The error color wins regardless of the enabled state.
     */
    private val appropriateTitleColor: Int
        get() = when {
            !hasError -> if (isEnabled) titleColorNormal else titleColorDisabled
            else -> errorColor
        }

    private val appropriateTitleText: String
        get() = when {
            hasError && errorText.isNotBlank() -> errorText
            else -> titleText
        }

    /**
     * This ensures updateTransformationMethod runs at most once per instance.
     */
    private var emojiInitialized = false

    /**
     * This is the only constructor, so the view can be created only with an attribute set.
     * Anti-aliasing is enabled before the attributes are applied.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        titlePaint.isAntiAlias = true
        hintPaint.isAntiAlias = true
        underlinePaint.isAntiAlias = true
        readAttributes(attrs, 0)
        initView()
    }

    /**
     * Each assignment goes through a property setter, so reading fieldIcon here already triggers
     * updatePadding and invalidate.
     */
    private fun readAttributes(attributeSet: AttributeSet, defStyle: Int) {
        context.theme.obtainStyledAttributes(attributeSet, StyleableRes.FieldIconDisclosureView, defStyle, 0).apply {
            try {
                titleText = getString(StyleableRes.FieldIconDisclosureView_titleText) ?: ""
                errorText = getString(StyleableRes.FieldIconDisclosureView_errorText) ?: ""
                fieldIcon = getDrawable(StyleableRes.FieldIconDisclosureView_fieldIcon)
                // The underline keeps its 16dp default unless the attribute is present.
                if (hasValue(StyleableRes.FieldIconDisclosureView_underlineLeftPadding)) {
                    underlineLeftPadding = getDimensionPixelSize(StyleableRes.FieldIconDisclosureView_underlineLeftPadding, fieldIconMargin)
                }
                if (hasValue(StyleableRes.FieldIconDisclosureView_underlineRightPadding)) {
                    underlineRightPadding = getDimensionPixelSize(StyleableRes.FieldIconDisclosureView_underlineRightPadding, 0)
                }
                underlineColor = getColor(StyleableRes.FieldIconDisclosureView_underlineColor, underlineColor)
                hasUnderline = getBoolean(StyleableRes.FieldIconDisclosureView_hasUnderline, true)
                hasDisclosure = getBoolean(StyleableRes.FieldIconDisclosureView_hasDisclosure, true)
                titleColorNormal = getColor(StyleableRes.FieldIconDisclosureView_titleTextColor, titleColorNormal)
                maxValueLines = getBoolean(StyleableRes.FieldIconDisclosureView_maxValueLines, false)
                // For example, with maxValueLines false and no maxLines attribute, maxLines
                // becomes 1, so onMeasure fixes the height to minHeight.
                maxLines = when {
                    maxValueLines -> Integer.MAX_VALUE
                    else -> getInt(StyleableRes.FieldIconDisclosureView_maxLines, 1)
                }
                // Without the attribute, the shared default disclosure drawable is used.
                if (hasValue(StyleableRes.FieldIconDisclosureView_disclosureIcon)) {
                    disclosureDrawable = getDrawable(StyleableRes.FieldIconDisclosureView_disclosureIcon)?.also {
                        it.setBoundsToIntrinsic()
                    }
                } else {
                    disclosureDrawable = defaultDisclosureDrawable
                }
            } finally {
                recycle()
            }
        }
        // android:textColor is read from a separate attribute array. Any exception falls back to
        // the default text color.
        context.obtainStyledAttributes(attributeSet, intArrayOf(android.R.attr.textColor)).apply {
            textColor = try {
                getColor(0, defaultTextColor)
            } catch (e: Throwable) {
                defaultTextColor
            } finally {
                recycle()
            }
        }
        // This applies the hint fallback to the initially inflated text.
        refreshDisplayedText()
    }

    private fun initView() {
        minHeight = resources.getDimensionPixelSize(DimenRes.fieldMinHeight)
        includeFontPadding = false
        applyTextStyle(TextAppearanceRes.fieldText)
        ellipsize = TextUtils.TruncateAt.END
        gravity = Gravity.CENTER_VERTICAL
        TextAppearanceApplier.applyTextAppearance(context, titlePaint, TextAppearanceRes.fieldText)
        TextAppearanceApplier.applyTextAppearance(context, hintPaint, TextAppearanceRes.fieldCaption)
        // After each text change, refreshDisplayedText runs again so the hint fallback and its
        // color stay current.
        addDebouncedTextWatcher { refreshDisplayedText() }

        // The field gets the theme's selectable item background for press feedback.
        TypedValue().also {
            context.theme.resolveAttribute(android.R.attr.selectableItemBackground, it, true)
            setBackgroundResource(it.resourceId)
        }
        if (!emojiInitialized) {
            emojiInitialized = true
            emojiTextViewHelper.updateTransformationMethod()
        }
    }

    /**
     * With hint "Name": text "" shows "Name" in hint colors, text "Name" is also treated as the
     * hint, and text "Bob" is shown in textColor.
     */
    private fun refreshDisplayedText() {
        val text = text ?: ""
        val hint = hint ?: ""
        val displayed = when {
            text.toString() == hint.toString() -> {
                setTextColor(hintTextColors)
                this.hint ?: ""
            }
            (text.isEmpty() && hint.isNotEmpty()) -> {
                setTextColor(hintTextColors)
                this.hint ?: ""
            }
            else -> {
                setTextColor(textColor)
                text
            }
        }
        setText(displayed)
    }

    /**
     * With an icon and a disclosure, padding is start 56dp, end 44dp, top 44dp and bottom 14dp.
     * The fixed top padding leaves room for the caption above the value.
     */
    private fun updatePadding() {
        when {
            fieldIcon != null -> fieldIconStartPadding
            else -> noFieldIconPadding
        }.let { start ->
            when {
                hasDisclosure -> disclosurePadding
                else -> disclosureMargin
            }.let { end -> setPadding(start, context.dpToPixels(44), end, context.dpToPixels(14)) }
        }
    }

    /**
     * Sets the text unless it equals the current value;
     * while the hint is displayed as text, the current value counts as empty
     */
    fun updateText(newText: String) {
        // With hint "Name" displayed, updateText("") sees an empty current value and skips
        // setText. updateText("Bob") sets the text.
        val text = text ?: ""
        val hint = hint ?: ""
        val currentText = when {
            text.toString() == hint.toString() || (text.isEmpty() && hint.isNotEmpty()) -> ""
            else -> text
        }
        if (newText != currentText) {
            setText(newText)
        }
    }

    /**
     * Every filter array passes through the emoji helper before it reaches the superclass.
     */
    override fun setFilters(mFilters: Array<out InputFilter>) {
        super.setFilters(emojiTextViewHelper.getFilters(mFilters))
    }

    override fun setAllCaps(allCaps: Boolean) {
        super.setAllCaps(allCaps)
        emojiTextViewHelper.setAllCaps(allCaps)
    }

    /**
     * Padding is reapplied each time layout params are assigned.
     */
    override fun setLayoutParams(params: ViewGroup.LayoutParams) {
        super.setLayoutParams(params)
        updatePadding()
    }

    /**
     * A single-line field is measured at exactly minHeight, whatever the parent's height spec.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        when {
            maxLines == 1 -> {
                super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(minHeight, MeasureSpec.EXACTLY))
            }
            else -> {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            }
        }
    }

    /**
     * Blank text skips the superclass text drawing and shows the large title at 23dp instead.
     * Otherwise the value is drawn 6dp higher with the small caption at 9dp. A displayed hint is
     * not blank, so it uses the caption layout.
     */
    override fun onDraw(canvas: Canvas) {
        val preventShadow = text.isNullOrBlank()

        // The value is drawn shifted up to leave room for the small title above it
        if (!preventShadow) {
            canvas.save()
            canvas.translate(0f, -context.dpToPixels(6).toFloat())
            super.onDraw(canvas)
            canvas.restore()
        }

        canvas.save()

        // Offsetting by the scroll position keeps the icon, caption, disclosure and underline
        // fixed while the text content scrolls.
        canvas.translate(scrollX.toFloat(), scrollY.toFloat())
        drawFieldIcon(canvas)
        when {
            preventShadow -> drawTitle(canvas)
            else -> drawHint(canvas)
        }
        if (hasDisclosure) {
            drawDisclosure(canvas)
        }
        if (hasUnderline) {
            drawUnderline(canvas)
        }

        canvas.restore()
    }

    /**
     * The underline is 2dp thick when focused and 1dp otherwise, flush with the bottom edge. Its
     * color priority is error, then focus, then the default color.
     */
    private fun drawUnderline(canvas: Canvas) {
        underlineRect.left = underlineLeftPadding
        val underlineHeight = when {
            isFocused -> context.dpToPixels(2)
            else -> context.dpToPixels(1)
        }
        underlineRect.top = height - underlineHeight
        underlineRect.right = width - underlineRightPadding
        underlineRect.bottom = height
        underlinePaint.color = when {
            hasError -> errorColor
            isFocused -> focusedUnderlineColor
            else -> underlineColor
        }
        canvas.drawRect(underlineRect, underlinePaint)
    }

    private fun drawTitle(canvas: Canvas) {
        // Adding the magnitude of the font's top metric places the glyph tops about 23dp below the
        // view's top.
        val textHeight = context.dpToPixels(23) + abs(titlePaint.fontMetrics.top)
        val textLeft = leftPadding
        titlePaint.color = appropriateTitleColor
        canvas.drawText(appropriateTitleText, textLeft.toFloat(), textHeight, titlePaint)
    }

    private fun drawHint(canvas: Canvas) {
        // The caption uses the smaller caption paint but the same color and text choice as the
        // title.
        val textHeight = context.dpToPixels(9) + abs(hintPaint.fontMetrics.top)
        val textLeft = leftPadding
        hintPaint.color = appropriateTitleColor
        canvas.drawText(appropriateTitleText, textLeft.toFloat(), textHeight, hintPaint)
    }

    private fun drawDisclosure(canvas: Canvas) {
        canvas.save()
        // The drawable's right edge sits 16dp inside the view's right edge. Its vertical position
        // comes from its bounds.
        val pivotX = width - disclosureMargin
        canvas.translate(pivotX - disclosureDrawable!!.bounds.width().toFloat(), 0f)
        disclosureDrawable?.draw(canvas)
        canvas.restore()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The disclosure is recentred vertically for the new height.
        centerDisclosureDrawable(h, disclosureDrawable)
    }

    /**
     * Draws the field icon vertically centred
     */
    private fun drawFieldIcon(canvas: Canvas) {
        // The icon is placed 16dp from the left and lifted 2dp above true centre.
        fieldIcon?.let { drawable ->
            canvas.save()
            canvas.translate(
                fieldIconMargin.toFloat(),
                (height.toFloat() / 2f) - (drawable.intrinsicHeight.toFloat() / 2f) - context.dpToPixelsFloat(2)
            )
            drawable.draw(canvas)
            canvas.restore()
        }
    }

    fun setFieldIconRes(resId: Int) {
        fieldIcon = when {
            // A resource id of 0 clears the icon.
            resId != 0 -> AppCompatResources.getDrawable(context, resId)
            else -> null
        }
    }

    companion object {
        /**
         * For example, a height of 56 and an intrinsic size of 24×24 give top 16 and bounds (0,
         * 16, 24, 40).
         */
        private fun centerDisclosureDrawable(height: Int, drawable: Drawable?) {
            drawable?.let {
                val disclosureTop = (height - it.intrinsicHeight) / 2
                it.setBounds(0, disclosureTop, it.intrinsicWidth, it.intrinsicHeight + disclosureTop)
            }
        }
    }
}

/*
 * Draws a text field on top of AppCompatTextView with an optional leading icon, a trailing
 * disclosure drawable and a bottom underline, coloured by error, focus and placeholder state. The
 * constructor reads styled attributes first, then sets up style, background, text watcher and
 * emoji support. The setters for the icon, disclosure and error flags update padding, text colour
 * or trigger a redraw, and onDraw paints the decorations over the text. Empty text, or text equal
 * to the hint, counts as a placeholder: the hint is put in as the text, and the colour comes from
 * resolveTextColor. When maxLines is 1 the height is pinned to minHeight.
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
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.emoji.widget.EmojiTextViewHelper
import com.zalmefen.utils.addDebouncedTextWatcher
import com.zalmefen.utils.applyTextStyle
import com.zalmefen.utils.dpToPixels
import com.zalmefen.utils.dpToPixelsFloat
import com.zalmefen.utils.setBoundsToIntrinsic
import res.ColorRes
import res.DrawableRes
import res.StyleableRes
import res.TextAppearanceRes
import kotlin.properties.Delegates

class FieldIconDisclosureViewWithoutTitle(
    context: Context,
    attrs: AttributeSet?
) : AppCompatTextView(context, attrs) {

    // Создаётся по требованию: setFilters вызывается ещё из конструктора TextView.
    private var emojiTextViewHelperInstance: EmojiTextViewHelper? = null

    /**
     * Makes sure initView runs updateTransformationMethod only once.
     */
    private var emojiInitialized = false

    /**
     * Иконка для поля (если есть).
     */
    var fieldIcon: Drawable? = null
        set(value) {
            // Reacts only to a real change. Bounds are set to the intrinsic size before redrawing
            // because drawFieldIcon only translates the canvas and relies on those bounds.
            if (field != value) {
                field = value
                if (value != null) {
                    value.setBoundsToIntrinsic()
                }
                updatePadding()
                invalidate()
            }
        }

    /**
     * Assigned in readAttributes during construction, before onSizeChanged and onDraw can read it,
     * so it is never read uninitialised.
     */
    private lateinit var disclosureDrawable: Drawable

    var errorText: String by Delegates.observable("") { _, _, _ ->
        invalidate()
    }

    /**
     * Отступ границы внизу поля слева.
     */
    var underlineLeftPadding: Int by Delegates.observable(
        context.dpToPixels(16)
    ) { _, _, _ ->
        invalidate()
    }

    /**
     * Отступ границы внизу поля справа.
     */
    private var underlineRightPadding: Int by Delegates.observable(
        context.dpToPixels(0)
    ) { _, _, _ ->
        invalidate()
    }

    /**
     * Включение отображения границы внизу поля.
     */
    var hasUnderline: Boolean by Delegates.observable(true) { _, _, _ ->
        invalidate()
    }

    /**
     * Отображает или скрывает иконку раскрытия.
     */
    var hasDisclosure: Boolean by Delegates.observable(true) { _, _, _ ->
        updatePadding()
        invalidate()
    }

    /**
     * Состояние ошибки: меняет цвет текста и границы.
     */
    var hasError: Boolean by Delegates.observable(false) { _, _, _ ->
        updateTextColor()
    }

    /**
     * Цвет заголовка.
     */
    private var titleColorNormal: Int by Delegates.observable(
        ContextCompat.getColor(context, ColorRes.textSecondary)
    ) { _, _, _ ->
        invalidate()
    }

    /**
     * Цвет заголовка в неактивном состоянии.
     */
    var titleColorDisabled: Int by Delegates.observable(
        ContextCompat.getColor(context, ColorRes.textDisabled)
    ) { _, _, _ ->
        invalidate()
    }

    /**
     * When true, readAttributes sets maxLines to Int.MAX_VALUE instead of android:maxLines
     * (default 1), which also turns off the fixed height in onMeasure.
     */
    private var maxValueLines: Boolean by Delegates.observable(false) { _, _, _ ->
        invalidate()
    }

    private val textPaint = Paint()
    private val iconPaint = Paint()
    private val underlinePaint = Paint()

    /**
     * Used by updateTextAppearance for real text, but updateTextColor, called right after,
     * replaces it with the colour from resolveTextColor.
     */
    private val textColorValue by lazy {
        ContextCompat.getColor(context, ColorRes.textPrimary)
    }

    private val textColorDefault by lazy {
        ContextCompat.getColor(context, ColorRes.textPrimary)
    }

    private val underlineRect = Rect()

    private val defaultDisclosureDrawable by lazy {
        ContextCompat.getDrawable(context, DrawableRes.icDisclosure)
    }

    /**
     * Left padding when fieldIcon is set, so the text starts clear of the icon drawn at
     * iconLeftMargin.
     */
    private val paddingWithIcon = context.dpToPixels(56)

    private val paddingWithoutIcon = context.dpToPixels(16)

    /**
     * Right padding reserved for the disclosure drawable, which is drawn endMargin from the right
     * edge.
     */
    private val disclosurePadding = context.dpToPixels(44)

    private val iconLeftMargin = context.dpToPixels(16)

    private val endMargin = context.dpToPixels(16)

    private val errorColor by lazy {
        ContextCompat.getColor(context, ColorRes.error)
    }

    private val focusedUnderlineColor by lazy {
        ContextCompat.getColor(context, ColorRes.underlineFocused)
    }

    /**
     * A var because the underlineColor attribute may replace it; its current value is the fallback
     * when that attribute is absent.
     */
    private var normalUnderlineColor: Int = ContextCompat.getColor(context, ColorRes.underline)

    /**
     * Runs after the property initialisers above, so readAttributes can use the paddings, colours
     * and margins; its setters already call updatePadding and invalidate.
     */
    init {
        textPaint.isAntiAlias = true
        iconPaint.isAntiAlias = true
        underlinePaint.isAntiAlias = true

        readAttributes(attrs, 0)
        initView()
    }

    /**
     * Creates the helper on first access and reuses it after that.
     */
    private val emojiTextViewHelper: EmojiTextViewHelper
        get() {
            if (emojiTextViewHelperInstance == null) {
                emojiTextViewHelperInstance = EmojiTextViewHelper(this)
            }
            return emojiTextViewHelperInstance!!
        }

    /**
     * Парсинг атрибутов для установки стилей.
     */
    private fun readAttributes(attrs: AttributeSet?, defStyleAttr: Int) {

        // defStyleAttr and defStyleRes are both 0, so only the XML attributes and the theme supply
        // values; the array is recycled in finally even if a getter throws.
        val a = context.theme.obtainStyledAttributes(
            attrs,
            StyleableRes.FieldIconDisclosureViewWithoutTitle,
            defStyleAttr, 0
        )

        try {
            // Текст ошибки
            errorText =
                a.getString(StyleableRes.FieldIconDisclosureViewWithoutTitle_errorText) ?: ""
            // Установка иконки для поля
            fieldIcon = a.getDrawable(
                StyleableRes.FieldIconDisclosureViewWithoutTitle_fieldIcon
            )

            // Отступы границы внизу поля
            if (a.hasValue(StyleableRes.FieldIconDisclosureViewWithoutTitle_underlineLeftPadding)) {
                // The hasValue check keeps the 16dp observable default when the attribute is
                // absent.
                underlineLeftPadding = a.getDimensionPixelSize(
                    StyleableRes.FieldIconDisclosureViewWithoutTitle_underlineLeftPadding,
                    iconLeftMargin
                )
            }
            if (a.hasValue(StyleableRes.FieldIconDisclosureViewWithoutTitle_underlineRightPadding)) {
                underlineRightPadding = a.getDimensionPixelSize(
                    StyleableRes.FieldIconDisclosureViewWithoutTitle_underlineRightPadding,
                    0
                )
            }

            // Установка цвета границы в обычном состоянии
            normalUnderlineColor = a.getColor(
                StyleableRes.FieldIconDisclosureViewWithoutTitle_underlineColor,
                normalUnderlineColor
            )

            // Включение границы для поля
            hasUnderline = a.getBoolean(
                StyleableRes.FieldIconDisclosureViewWithoutTitle_hasUnderline,
                true
            )

            // Включение иконки раскрытия
            hasDisclosure = a.getBoolean(
                StyleableRes.FieldIconDisclosureViewWithoutTitle_hasDisclosure,
                true
            )

            // Установка цвета заголовка
            titleColorNormal = a.getColor(
                StyleableRes.FieldIconDisclosureViewWithoutTitle_titleColorNormal,
                titleColorNormal
            )

            // Снятие ограничения на количество строк значения
            maxValueLines = a.getBoolean(
                StyleableRes.FieldIconDisclosureViewWithoutTitle_maxValueLines,
                false
            )
            // Установка максимального количества строк
            maxLines = if (maxValueLines) Int.MAX_VALUE
            else a.getInt(
                StyleableRes.FieldIconDisclosureViewWithoutTitle_android_maxLines,
                1
            )

            // Установка иконки раскрытия
            if (a.hasValue(StyleableRes.FieldIconDisclosureViewWithoutTitle_disclosureIcon)) {
                // A custom icon gets its intrinsic size here; the default drawable gets its bounds
                // only in onSizeChanged, which also re-centres this one vertically.
                disclosureDrawable = a.getDrawable(
                    StyleableRes.FieldIconDisclosureViewWithoutTitle_disclosureIcon
                )!!
                disclosureDrawable.setBoundsToIntrinsic()
            } else {
                // Использование стандартной иконки
                disclosureDrawable = defaultDisclosureDrawable!!
            }

        } finally {
            a.recycle()
        }

        // Applies the placeholder logic once the attributes, including the hint and maxLines, are
        // in place.
        updateTextAppearance()
    }

    /**
     * Настройка внешнего вида поля и обработчиков событий.
     */
    private fun initView() {
        includeFontPadding = false
        applyTextStyle(TextAppearanceRes.fieldValue)
        ellipsize = TextUtils.TruncateAt.END
        // After edits settle, reruns the placeholder substitution and colouring.
        addDebouncedTextWatcher(
            onDebouncedChange = { updateTextAppearance() }
        )

        // Resolves the theme's selectableItemBackground attribute to a resource id so the field
        // shows the theme's touch feedback.
        val selectableItemBackgroundResId = TypedValue()
        context.theme.resolveAttribute(android.R.attr.selectableItemBackground, selectableItemBackgroundResId, true)
        setBackgroundResource(selectableItemBackgroundResId.resourceId)

        if (!emojiInitialized) {
            emojiInitialized = true
            emojiTextViewHelper.updateTransformationMethod()
        }
    }

    /**
     * Рисует иконку в начальной позиции.
     */
    private fun drawFieldIcon(canvas: Canvas) {
        // Nothing is drawn without an icon.
        val icon = fieldIcon ?: return

        canvas.save()

        // The icon is centred vertically and then raised 12dp. Example: height 100px, icon height
        // 24, density 2: top = 50 − 12 − 24 = 14px.
        val top = height / 2f - (icon.intrinsicHeight / 2f) -
                context.dpToPixelsFloat(12)

        canvas.translate(iconLeftMargin.toFloat(), top)
        icon.draw(canvas)
        canvas.restore()
    }

    /**
     * Рисует иконку раскрытия.
     */
    private fun drawDisclosure(canvas: Canvas) {
        // Only a horizontal shift is needed: setIconBounds has already centred the bounds
        // vertically. Example: width 400, endMargin 32px, bounds width 48: x = 320.
        canvas.save()
        canvas.translate(
            (width - endMargin - disclosureDrawable.bounds.width()).toFloat(),
            0f
        )
        disclosureDrawable.draw(canvas)
        canvas.restore()
    }

    /**
     * Рисует границу внизу поля.
     */
    private fun drawUnderline(canvas: Canvas) {
        // Spans the width minus both paddings, anchored to the bottom. Example: height 112px,
        // focused at density 2: top = 108.
        underlineRect.left = underlineLeftPadding
        underlineRect.top = height - underlineHeight
        underlineRect.right = width - underlineRightPadding
        underlineRect.bottom = height

        underlinePaint.color = resolveUnderlineColor()
        canvas.drawRect(underlineRect, underlinePaint)
    }

    /**
     * Computed on each draw: 2dp while focused, 1dp otherwise.
     */
    private val underlineHeight: Int
        get() = if (isFocused) {
            context.dpToPixels(2)
        } else {
            context.dpToPixels(1)
        }

    /**
     * Sets new text, then re-applies colour, padding and layout.
     */
    fun updateText(newText: String) {

        val currentText = text ?: ""
        val hintText = hint ?: ""

        // Текст, совпадающий с подсказкой, считается пустым
        val oldText =
            if (currentText.toString() == hintText.toString() || currentText.isEmpty() && hintText.isNotEmpty())
                ""
            else
                currentText

        if (newText != oldText)
            // The untrimmed argument is compared, but the trimmed text is stored.
            setText(newText.trim())

        updateTextColor()
        updatePadding()

        requestLayout()
        invalidate()

    }

    /**
     * Left padding depends on the icon and right padding on the disclosure; top is 0 and bottom is
     * a fixed 26dp.
     */
    private fun updatePadding() {
        setPadding(
            if (fieldIcon != null) paddingWithIcon else paddingWithoutIcon,
            0,
            if (hasDisclosure) disclosurePadding else endMargin,
            context.dpToPixels(26)
        )
    }

    /**
     * The colour set in each branch is replaced right away by updateTextColor, which evaluates the
     * text as it was before the setText below.
     */
    private fun updateTextAppearance() {

        var currentText = text ?: ""
        val hintText = hint ?: ""

        val isTextEmpty = currentText.isEmpty()
        val isTextEqualsHint = currentText.toString() == hintText.toString()

        // Placeholder case: the hint itself becomes the text. Example: text "", hint "City": the
        // text becomes "City".
        if (isTextEqualsHint) {
            setTextColor(hintTextColors)
            currentText = hint ?: ""
        }
        else if (isTextEmpty && hintText.isNotEmpty()) {
            setTextColor(hintTextColors)
            currentText = hint ?: ""
        }
        else
            setTextColor(textColorValue)

        updateTextColor()
        setText(currentText.trim())

        updatePadding()

    }

    /**
     * Установка иконки из ресурса по идентификатору.
     */
    fun setFieldIconRes(resId: Int) {
        // A resId of 0 clears the icon; any other id is loaded through AppCompatResources.
        fieldIcon =
            if (resId != 0)
                AppCompatResources.getDrawable(context, resId)
            else
                null
    }

    /**
     * Обработка отрисовки компонента.
     * - Необходимо для визуального отображения иконок и границ.
     */
    override fun onDraw(canvas: Canvas) {

        // The text is drawn first. The scroll translation keeps the decorations fixed to the view
        // while the text content scrolls.
        super.onDraw(canvas)

        canvas.save()
        canvas.translate(scrollX.toFloat(), scrollY.toFloat())

        drawFieldIcon(canvas)

        if (hasDisclosure) drawDisclosure(canvas)
        if (hasUnderline) drawUnderline(canvas)

        canvas.restore()
    }

    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int
    ) {
        // Example: with maxLines 1 and minHeight 56px, the parent's height spec is ignored and the
        // height becomes exactly 56px.
        val linesLimit =
            maxLines

        val heightSpec =
            if (linesLimit == 1) {
                // Фиксируем высоту в рамках одной строки
                MeasureSpec.makeMeasureSpec(
                    minHeight,
                    MeasureSpec.EXACTLY
                )
            } else {
                // При большем количестве строк используем обычные параметры.
                heightMeasureSpec
            }
        super.onMeasure(widthMeasureSpec, heightSpec)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Only the disclosure drawable is re-centred here; the field icon's position is computed
        // in drawFieldIcon.
        setIconBounds(h, disclosureDrawable)
    }

    private fun updateTextColor() {
        setTextColor(resolveTextColor())
    }

    private fun setIconBounds(containerHeight: Int, icon: Drawable?) {
        if (icon != null) {
            // Centres the drawable vertically. Example: container 100, intrinsic height 24: top
            // 38, bottom 62.
            icon.setBounds(
                0,
                (containerHeight - icon.intrinsicHeight) / 2,
                icon.intrinsicWidth,
                (containerHeight - icon.intrinsicHeight) / 2 + icon.intrinsicHeight
            )
        }
    }

    override fun setLayoutParams(params: ViewGroup.LayoutParams?) {
        super.setLayoutParams(params)
        // Reapplies the computed padding whenever layout params are set.
        updatePadding()
    }

    override fun setAllCaps(allCaps: Boolean) {
        super.setAllCaps(allCaps)
        emojiTextViewHelper.setAllCaps(allCaps)
    }

    /**
     * The filters are wrapped by the emoji helper. setFilters is also invoked from the TextView
     * constructor, which is why the helper is created on demand.
     */
    override fun setFilters(filters: Array<InputFilter>) {
        super.setFilters(emojiTextViewHelper.getFilters(filters))
    }

    /**
     * Priority: error, then placeholder (empty or equal to the hint), then primary.
     */
    private fun resolveTextColor() =
        if (hasError)
            ContextCompat.getColor(context, ColorRes.error)
        else if (text.isEmpty() || text == hint)
            ContextCompat.getColor(context, ColorRes.textSecondary)
        else
            ContextCompat.getColor(context, ColorRes.textPrimary)

    /**
     * Priority: error, then focus, then the normal (possibly attribute-supplied) colour.
     */
    private fun resolveUnderlineColor() =
        if (hasError)
            errorColor
        else if (isFocused)
            focusedUnderlineColor
        else
            normalUnderlineColor

}

/*
 * A single-line text row with extra drawing: an optional 24dp icon on the left, a smaller comment
 * line under the main text, an optional disclosure image on the right, and an underline along the
 * bottom edge. The setters for comment, icon and disclosure recompute padding through
 * updatePadding, so the main text shifts to leave room for these items, and they then invalidate
 * so onDraw repaints them. onMeasure fixes the height at 72dp, and the fixed pixel offsets used in
 * drawing assume that height. The error flag changes the text colour, the underline colour and the
 * underline thickness together. Emoji support wraps setAllCaps and setFilters through a helper
 * that is created on first use.
 */
package com.zalmefen.designSystem.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.InputFilter
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.emoji.widget.EmojiTextViewHelper
import app.imageLoading.ImageLoaderHolder
import app.imageLoading.ImageLoader2
import app.imageLoading.toDrawableCallback
import com.zalmefen.utils.ResourceUtils
import com.zalmefen.utils.TextAppearanceApplier
import com.zalmefen.utils.applyTextStyle
import com.zalmefen.utils.leftPadding
import com.zalmefen.utils.setBoundsToIntrinsic
import res.ColorRes
import res.DrawableRes
import res.StyleableRes
import res.TextAppearanceRes
import kotlin.math.absoluteValue
import kotlin.math.roundToInt
import kotlin.properties.Delegates

class CellCommentView : AppCompatTextView {

    /**
     * Side of the square box, in pixels, that every non-null fieldIcon is fitted into.
     */
    private val imageSize by lazy {
        ResourceUtils.dpToPixels(context, 24)
    }

    /**
     *  Расстояние от левого края до начала подчеркивания
     */
    var underlineLeftPadding: Int by Delegates.observable(ResourceUtils.dpToPixels(context, 16)) { _, _, _ ->
        invalidate()
    }

    /**
     * Данный цвет будет использоваться для текста комментария.
     */
    var commentTextColor = ContextCompat.getColor(context, ColorRes.ACCENT)

    /**
     * Текст комментария.
     */
    var comment = ""
        set(value) {
            // The equality check skips the padding update and redraw when the same string is
            // assigned again.
            if (field != value) {
                field = value
                updatePadding()
                invalidate()
            }
        }

    /**
     * Флаг, отвечающий за UI отображения дисклоузера
     */
    var hasDisclosure = true
        set(value) {
            if (field != value) {
                field = value
                updatePadding()
                invalidate()
            }
        }

    /**
     * Флаг, отвечающий за UI отображения подчеркивания. */
    var hasUnderline = true
        set(value) {
            if (field != value) {
                field = value
                invalidate()
            }
        }

    /**
     * Флаг, отвечающий за UI отображения ошибки. */
    var hasError: Boolean by Delegates.observable(false) { _, _, _ ->
        setTextColor(
            if (hasError) {
                errorColor
            } else {
                standartTextColor
            }
        )
        invalidate()
    }

    var fieldIcon: Drawable? = null
        set(value) {
            if (field != value) {
                // Scales the icon to fit the square while keeping its aspect ratio, then centres
                // it along the shorter side. For example, with imageSize 24 and a 48x24 drawable,
                // height = 24*24/48 = 12 and top = 6, which gives bounds (0, 6, 24, 18).
                if (value != null && (value.intrinsicWidth != imageSize || value.intrinsicHeight != imageSize)) {
                    if (value.intrinsicWidth > value.intrinsicHeight) {
                        val height = (imageSize * value.intrinsicHeight / value.intrinsicWidth.toFloat()).roundToInt()
                        val top = (imageSize - height) / 2
                        value.setBounds(0, top, imageSize, top + height)
                    } else {
                        val width = (imageSize * value.intrinsicWidth / value.intrinsicHeight.toFloat()).roundToInt()
                        val left = (imageSize - width) / 2
                        value.setBounds(left, 0, left + width, imageSize)
                    }
                } else {
                    // A drawable that already measures imageSize on both sides, or a null icon,
                    // gets the full square bounds. The safe call makes null a no-op.
                    value?.setBounds(0, 0, imageSize, imageSize)
                }

                field = value
                // A non-null icon switches the left padding from 16dp to 56dp, which makes room
                // for the icon drawn at x = 16dp.
                updatePadding()
                invalidate()
            }
        }

    /**
     * Compared in setIconRes to skip reloading the same resource id.
     */
    private var iconResId = 0

    /**
     * Paint for the comment line only. initView gives it the small text appearance, separate from
     * the TextView's own paint.
     */
    private val textPaint = TextPaint(TextPaint.ANTI_ALIAS_FLAG or TextPaint.SUBPIXEL_TEXT_FLAG or TextPaint.LINEAR_TEXT_FLAG)

    private val underlinePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val underlineRect = Rect()

    private val disclosureDrawable by lazy {
        // Its size comes from the drawable's intrinsic bounds. Right-edge placement in
        // drawDisclosure and drawComment reads bounds.width(). The !! used there relies on this
        // resource resolving.
        ContextCompat.getDrawable(context, DrawableRes.CELL_COMMENT_ROW_DISCLOSURE)?.apply { setBoundsToIntrinsic() }
    }

    private val paddingLeftWithIcon = ResourceUtils.dpToPixels(context, 56)

    private val paddingLeftNoIcon = ResourceUtils.dpToPixels(context, 16)

    private val paddingRightWithDisclosure = ResourceUtils.dpToPixels(context, 44)

    private val fieldIconLeft = ResourceUtils.dpToPixels(context, 16)

    private val disclosureRightMargin = ResourceUtils.dpToPixels(context, 16)

    private val fieldIconTop = ResourceUtils.dpToPixels(context, 22)

    private val disclosureTop = ResourceUtils.dpToPixels(context, 28)

    private val errorColor by lazy {
        ContextCompat.getColor(context, ColorRes.CELL_COMMENT_ERROR_COLOR)
    }

    private val underlineColor by lazy {
        ContextCompat.getColor(context, ColorRes.CELL_COMMENT_UNDERLINE_COLOR)
    }

    private val standartTextColor by lazy {
        ContextCompat.getColor(context, ColorRes.TEXT_PRIMARY)
    }

    constructor(context: Context) : super(context) {
        initAttributes(context, null, 0)
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initAttributes(context, attrs, 0)
        initView()
    }

    private val appropriateUnderlineColor: Int
        get() = if (hasError) {
            errorColor
        } else {
            underlineColor
        }

    private val underlineHeight: Int
        get() = if (hasError) {
            ResourceUtils.dpToPixels(context, 2)
        } else {
            ResourceUtils.dpToPixels(context, 1)
        }

    private fun drawComment(canvas: Canvas) {
        val commentYCoordinate = ResourceUtils.dpToPixels(context, 38) + textPaint.fontMetrics.top.absoluteValue
        val commentXStartCoordinate = leftPadding

        // Right limit of the comment: left of the disclosure when it is shown, otherwise 16dp from
        // the edge. The start x is subtracted to get the available width. For example, width 360,
        // margin 16 and a 24px disclosure give a limit of 320, and with a start of 56 the width is
        // 264.
        val commentXEndCoordinate = (if (hasDisclosure) width - disclosureRightMargin - disclosureDrawable!!.bounds.width() else width - disclosureRightMargin) - commentXStartCoordinate

        textPaint.color = commentTextColor

        canvas.drawText(
            TextUtils.ellipsize(comment, textPaint, commentXEndCoordinate.toFloat(), TextUtils.TruncateAt.END).toString(),
            commentXStartCoordinate.toFloat(),
            commentYCoordinate.toFloat(),
            textPaint
        )
    }

    private fun drawDisclosure(canvas: Canvas) {
        canvas.save()
        // Puts the drawable's left edge so that its right edge sits disclosureRightMargin from the
        // view's right side.
        canvas.translate((width - disclosureRightMargin - disclosureDrawable!!.bounds.width()).toFloat(), disclosureTop.toFloat())
        disclosureDrawable!!.draw(canvas)
        canvas.restore()
    }

    private fun drawFieldIcon(canvas: Canvas) {
        fieldIcon?.let {
            canvas.save()
            canvas.translate(fieldIconLeft.toFloat(), fieldIconTop.toFloat())
            it.draw(canvas)
            canvas.restore()
        }
    }

    private fun drawUnderline(canvas: Canvas) {
        underlineRect.left = underlineLeftPadding

        // Thickness is 1dp normally and 2dp in error state. The rect fills that many pixels at the
        // bottom of the view, from underlineLeftPadding to the right edge.
        val bottomPadding = underlineHeight
        underlineRect.right = width
        underlineRect.top = height - bottomPadding
        underlineRect.bottom = height
        underlinePaint.color = appropriateUnderlineColor
        canvas.drawRect(underlineRect, underlinePaint)
    }

    private fun initAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        // Setters run here, so each attribute value that differs from the field's default triggers
        // a padding update and redraw.
        if (attrs != null) {
            val typedArray = context.theme.obtainStyledAttributes(attrs, StyleableRes.CellCommentView, defStyleAttr, 0)
            try {
                fieldIcon = typedArray.getDrawable(StyleableRes.CellCommentView_commentIcon)
                comment = typedArray.getString(StyleableRes.CellCommentView_comment).orEmpty()
                commentTextColor = typedArray.getColor(StyleableRes.CellCommentView_comment_text_color, commentTextColor)
                hasDisclosure = typedArray.getBoolean(StyleableRes.CellCommentView_hasDisclosure, true)
                hasUnderline = typedArray.getBoolean(StyleableRes.CellCommentView_hasUnderline, true)
                // An explicit android:textColor wins, otherwise the primary text colour is used.
                // Setting hasError later replaces this with a single colour.
                setTextColor(typedArray.getColorStateList(StyleableRes.CellCommentView_android_textColor) ?: ColorStateList.valueOf(standartTextColor))
            } finally {
                typedArray.recycle()
            }
        } else {
            // These values equal the field defaults, so the setters return early. Only the text
            // colour is actually applied.
            hasDisclosure = true
            comment = ""
            setTextColor(standartTextColor)
        }
    }

    private fun initView() {
        setSingleLine(true)
        maxLines = 1
        applyTextStyle(TextAppearanceRes.SingleLineNormal)
        ellipsize = TextUtils.TruncateAt.END
        // Applies the smaller appearance to the comment paint, while the line above styles the
        // main text.
        TextAppearanceApplier.applyTextAppearance(context, textPaint, TextAppearanceRes.SingleLineSmall)

        val outValue = TypedValue()
        context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
        setBackgroundResource(outValue.resourceId)
        // Guards the transformation-method update so it runs once per view.
        if (!emojiTextViewCreated) {
            emojiTextViewCreated = true
            emojiTextViewHelper.updateTransformationMethod()
        }
    }

    private var emojiTextViewCreated = false

    private fun updatePadding() {
        val paddingLeft = if (fieldIcon != null) paddingLeftWithIcon else paddingLeftNoIcon
        // Without a comment the main text sits lower, at 22dp. With one it moves up to 13dp, so
        // the comment drawn at 38dp + font ascent fits beneath it.
        val paddingTop = ResourceUtils.dpToPixels(context, if (comment.isEmpty()) 22 else 13)
        // With the disclosure shown, the 44dp right padding keeps the ellipsized main text clear
        // of it. Otherwise the padding falls back to 16dp.
        val paddingRight = if (hasDisclosure) paddingRightWithDisclosure else disclosureRightMargin
        val paddingBottom = ResourceUtils.dpToPixels(context, 14)
        setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.save()
        // The framework offsets the canvas by the scroll position before onDraw. Translating back
        // keeps the icon, comment, underline and disclosure fixed to the view's bounds even when
        // the single-line text scrolls.
        canvas.translate(scrollX.toFloat(), scrollY.toFloat())
        drawFieldIcon(canvas)
        if (comment.isNotEmpty()) {
            drawComment(canvas)
        }

        if (hasUnderline) {
            drawUnderline(canvas)
        }

        if (hasDisclosure) {
            drawDisclosure(canvas)
        }
        canvas.restore()
    }

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo?) {
        super.onInitializeAccessibilityNodeInfo(info)
        // Screen readers hear the main text and the comment as one string, for example "Phone -
        // not set", and an empty comment leaves a trailing " - ".
        info?.text = "$text - $comment"
        info?.className = "CellCommentView"
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Ignores the parent's height spec and always measures 72dp tall. Width measurement is
        // left to TextView.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(ResourceUtils.dpToPixels(context, 72), View.MeasureSpec.EXACTLY))
    }

    override fun onPopulateAccessibilityEvent(event: AccessibilityEvent?) {
        super.onPopulateAccessibilityEvent(event)
        if (event != null) {
            event.text?.add(this@CellCommentView.text.toString() + " - " + comment)
        }
    }

    override fun setAllCaps(allCaps: Boolean) {
        super.setAllCaps(allCaps)
        emojiTextViewHelper.setAllCaps(allCaps)
    }

    override fun setFilters(filters: Array<InputFilter>) {
        // Lets the emoji helper add its own input filter to the given array.
        super.setFilters(emojiTextViewHelper.getFilters(filters))
    }

    fun setIconRes(iconRes: Int) {
        if (iconResId != iconRes) {
            // The resource is loaded synchronously and goes through the fieldIcon setter, so it is
            // scaled to the 24dp box.
            fieldIcon = ImageLoaderHolder.loadDrawableFromResource(context, iconRes)
        }
    }

    override fun setLayoutParams(params: ViewGroup.LayoutParams?) {
        super.setLayoutParams(params)
        // When no attribute changes a setter value, no setter calls updatePadding during
        // construction. Here the computed padding is applied once the view gets layout params, and
        // it also replaces padding set earlier.
        updatePadding()
    }

    fun loadImage(imageUrl: String, imageLoader: ImageLoader2, defaultIcon: Int?) {
        // The callback assigns fieldIcon, so both the loaded drawable and the fallback are
        // rescaled, and a null result clears the icon.
        imageLoader.loadDrawable(context, imageUrl, toDrawableCallback { drawable: Drawable? -> fieldIcon = drawable }, defaultIcon)
    }

    // Создаётся по требованию: конструктор TextView может вызвать setAllCaps/setFilters до инициализации полей
    private var emojiTextViewHelperInstance: EmojiTextViewHelper? = null

    private val emojiTextViewHelper: EmojiTextViewHelper
        get() {
            if (emojiTextViewHelperInstance == null) {
                emojiTextViewHelperInstance = EmojiTextViewHelper(this)
            }
            return emojiTextViewHelperInstance!!
        }
}

/*
 * Shows one line of title text by handing all drawing and measuring to an inner TitleDrawable,
 * whose bounds are kept equal to the view's size. Each setter forwards a value to the drawable
 * only when it differs, then invalidates the view. Inside the drawable, observable property
 * delegates push text size, letter spacing and color into its Paint and call invalidateSelf. Line
 * height only feeds the computed font height. newViewDrawable builds a detached drawable with the
 * same typeface and values so the title can be drawn outside this view.
 */
package app.ui.field

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.CallSuper
import androidx.annotation.ColorInt
import androidx.core.content.res.ResourcesCompat
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class FieldTitleView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  @AttrRes defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

  /**
   * The typeface is read once, when the view is built, from the field title text appearance.
   */
  private val drawable = TitleDrawable(getTypeFace())

  @CallSuper
  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    drawable.draw(canvas)
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    // Wrap-content and unspecified modes take the drawable's intrinsic size, which is the measured
    // text width and the font height. Exact mode takes the given size. The three modes cover every
    // value, so the else branch is reached only for an unknown mode.
    val width = when (MeasureSpec.getMode(widthMeasureSpec)) {
      MeasureSpec.AT_MOST, MeasureSpec.UNSPECIFIED -> drawable.intrinsicWidth
      MeasureSpec.EXACTLY -> MeasureSpec.getSize(widthMeasureSpec)
      else -> throw IllegalStateException()
    }

    val height = when (MeasureSpec.getMode(heightMeasureSpec)) {
      MeasureSpec.AT_MOST, MeasureSpec.UNSPECIFIED -> drawable.intrinsicHeight
      MeasureSpec.EXACTLY -> MeasureSpec.getSize(heightMeasureSpec)
      else -> throw IllegalStateException()
    }

    setMeasuredDimension(width, height)
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)
    // The drawable draws at its bounds' left and top, so these bounds put the text at the view's
    // own origin.
    drawable.setBounds(0, 0, width, height)
  }

  fun getTextColor() = drawable.textColor

  fun setTextColor(@ColorInt value: Int) {
    // invalidateSelf inside the drawable reaches a view only through a Drawable callback, and this
    // class sets none, so the view invalidates itself. The equality check skips redundant redraws.
    if (value != drawable.textColor) {
      drawable.textColor = value
      invalidate()
    }
  }

  fun getText() = drawable.text

  fun setText(value: String) {
    if (drawable.text != value) {
      drawable.text = value
      invalidate()
    }
  }

  fun getTextSize() = drawable.textSize

  fun setTextSize(value: Float) {
    if (drawable.textSize != value) {
      drawable.textSize = value
      invalidate()
    }
  }

  fun getLetterSpacing() = drawable.letterSpacing

  fun setLetterSpacing(value: Float) {
    if (drawable.letterSpacing != value) {
      drawable.letterSpacing = value
      invalidate()
    }
  }

  fun getLineHeight() = drawable.lineHeight

  fun setLineHeight(value: Float) {
    if (drawable.lineHeight != value) {
      drawable.lineHeight = value
      invalidate()
    }
  }

  // A fresh copy of the current title, used to draw it in an overlay during transitions
  val newViewDrawable: TitleDrawable
    get() = TitleDrawable(getTypeFace()).apply {
      // Bounds are not copied, so the copy starts with empty bounds until its user sets them.
      text = this@FieldTitleView.getText()
      textColor = this@FieldTitleView.getTextColor()
      textSize = this@FieldTitleView.getTextSize()
      letterSpacing = this@FieldTitleView.getLetterSpacing()
      lineHeight = this@FieldTitleView.getLineHeight()
    }

  @SuppressLint("CustomViewStyleable")
  private fun getTypeFace(): Typeface? {
    // Reads the font resource id from the text appearance style. recycle runs in finally so the
    // TypedArray is returned even if reading fails. The id is -1 when the style has no font
    // attribute.
    val typedArray = context.obtainStyledAttributes(
      app.TextAppearanceRes.field_title, app.StyleableRes.text_appearance
    )
    val id = try {
      typedArray.getResourceId(app.StyleableRes.text_appearance_font, -1)
    } finally {
      typedArray.recycle()
    }
    return ResourcesCompat.getFont(context, id)
  }

  class TitleDrawable(typeface: Typeface?) : Drawable() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.LINEAR_TEXT_FLAG or Paint.SUBPIXEL_TEXT_FLAG).apply {
      setTypeface(typeface)
    }
    /**
     * A positive lineHeight wins. Otherwise the height is bottom minus top of the font metrics,
     * e.g. top −20 and bottom 5 give 25.
     */
    private val fontHeight: Float
      get() {
        val start = paint.fontMetrics.top
        val end = paint.fontMetrics.bottom
        return if (lineHeight > 0) {
          lineHeight
        } else {
          end - start
        }
      }
    /**
     * ObservableProperty calls afterChange only on assignment, never for the initial value, so the
     * Paint keeps its own defaults until each property is first set.
     */
    var text by TextObserver("")
    var textSize by TextSizeObserver(0f)
    var letterSpacing by LetterSpacingObserver(0f)
    var lineHeight by LineHeightObserver(0f)
    var textColor by TextColorObserver(0)

    override fun draw(canvas: Canvas) {
      val x = bounds.left.toFloat()
      val start = paint.fontMetrics.top
      val end = paint.fontMetrics.bottom
      val height = fontHeight
      // Centers the font's glyph box vertically within the line height
      val y = bounds.top + (height + start - end) / 2 - start
      canvas.drawText(text, x, y, paint)
    }

    override fun setAlpha(alpha: Int) {
      paint.alpha = alpha
    }

    override fun getIntrinsicHeight(): Int {
      return fontHeight.toInt()
    }

    override fun getIntrinsicWidth(): Int {
      // The width is measured with the Paint's current size and letter spacing, so it follows the
      // latest assignments.
      return paint.measureText(text).toInt()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
      // do nothing
    }

    @Suppress("DEPRECATION")
    override fun getOpacity() = PixelFormat.TRANSLUCENT

    private inner class TextObserver(
      value: String,
    ) : ObservableProperty<String>(value) {

      override fun afterChange(property: KProperty<*>, oldValue: String, newValue: String) {
        invalidateSelf()
      }
    }

    private inner class TextSizeObserver(
      value: Float,
    ) : ObservableProperty<Float>(value) {

      override fun afterChange(property: KProperty<*>, oldValue: Float, newValue: Float) {
        paint.textSize = newValue
        invalidateSelf()
      }
    }

    private inner class LetterSpacingObserver(
      value: Float,
    ) : ObservableProperty<Float>(value) {

      override fun afterChange(property: KProperty<*>, oldValue: Float, newValue: Float) {
        paint.letterSpacing = newValue
        invalidateSelf()
      }
    }

    private inner class LineHeightObserver(
      value: Float,
    ) : ObservableProperty<Float>(value) {

      /**
       * Line height is not a Paint setting; it only changes fontHeight, so a redraw request is all
       * that is needed.
       */
      override fun afterChange(property: KProperty<*>, oldValue: Float, newValue: Float) {
        invalidateSelf()
      }
    }

    private inner class TextColorObserver(
      value: Int,
    ) : ObservableProperty<Int>(value) {

      override fun afterChange(property: KProperty<*>, oldValue: Int, newValue: Int) {
        paint.color = newValue
        invalidateSelf()
      }
    }
  }
}

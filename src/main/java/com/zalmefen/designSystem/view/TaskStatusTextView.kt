/*
 * Shows the first of several text variants that fits the view's width, and otherwise the last one
 * ellipsized at its end, so variants go from fullest to shortest.
 */
package com.zalmefen.designSystem.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class TaskStatusTextView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

  init {
    ellipsize = TextUtils.TruncateAt.END
  }

  private var textVariants: List<String> = emptyList()

  /**
   * Example: a view 200 wide with 10 of compound padding on each side fits text up to 180.
   */
  private fun fitsWidth(text: String) =
    paint.measureText(text) <= measuredWidth - compoundPaddingLeft - compoundPaddingRight

  private fun updateText() {
    if (textVariants.isEmpty()) return
    setText(textVariants.firstOrNull { text -> fitsWidth(text) } ?: textVariants.last())
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)
    if (textVariants.isNotEmpty()) updateText()
  }

  fun setTextVariants(textVariants: List<String>) {
    this.textVariants = textVariants
    // Before the first measure the choice waits for onSizeChanged to make it.
    if (measuredWidth != 0) updateText()
  }
}

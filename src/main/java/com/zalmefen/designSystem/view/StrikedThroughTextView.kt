/*
 * A text view that draws all of its text struck through, adding the strike flag while keeping the
 * paint's other flags.
 */
package com.zalmefen.designSystem.view

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class StrikedThroughTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
  init {
    paint.flags = paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
  }
}

/*
 * Applies one fixed Typeface to spanned text, setting it on the paint for both measuring and
 * drawing so widths match rendering.
 */
package com.zalmefen.createTaskImpl.suggests.android

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class TypefaceSpan constructor(private val typeface: Typeface) : MetricAffectingSpan() {
  override fun updateDrawState(paint: TextPaint) {
    paint.typeface = typeface
  }

  override fun updateMeasureState(paint: TextPaint) {
    paint.typeface = typeface
  }
}

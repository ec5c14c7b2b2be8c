/*
 * Styles only the first case-insensitive occurrence of a substring, either bold or recoloured, and
 * returns the receiver unchanged when it is absent. An empty substring matches at index 0 and gets
 * a zero-length span.
 */
package com.zalmefen.utils

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.View

fun CharSequence.applyBoldSpan(boldText: String): CharSequence {
    val start = indexOf(boldText, ignoreCase = true)
    if (start == -1) return this

    val spannable = SpannableStringBuilder(this)
    val end = start + boldText.length
    spannable.setSpan(
        StyleSpan(Typeface.BOLD),
        start,
        end,
        Spanned.SPAN_INCLUSIVE_INCLUSIVE
    )
    return spannable
}

fun CharSequence.applyColorSpan(coloredText: String, color: Int): CharSequence {
    val start = indexOf(coloredText, ignoreCase = true)
    if (start == -1) return this

    val spannable = SpannableStringBuilder(this)
    val end = start + coloredText.length

    // The click does nothing. The span exists to draw the colour, and because super is not called,
    // no default link colour or underline is applied.
    val span = object : ClickableSpan() {
        override fun onClick(widget: View) {
            // No action required when clicked
        }
        override fun updateDrawState(ds: TextPaint) {
            ds.color = color
            ds.isUnderlineText = false
        }
    }

    spannable.setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
    return spannable
}

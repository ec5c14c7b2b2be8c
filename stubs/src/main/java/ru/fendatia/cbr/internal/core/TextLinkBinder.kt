// Stand-in for the fendatia CBR SDK's link binder (ru.fendatia.cbr.internal.core.TextLinkBinder; missing from the
// vendored SDK): makes the web links of a text view's text tappable, each tap handed to the caller instead of opened.
package ru.fendatia.cbr.internal.core

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.text.util.Linkify
import android.view.View
import android.widget.TextView

object TextLinkBinder {
    fun addLinks(textView: TextView, onClick: (String) -> Unit) {
        val text = SpannableString(textView.text)
        Linkify.addLinks(text, Linkify.WEB_URLS)
        for (span in text.getSpans(0, text.length, URLSpan::class.java)) {
            val start = text.getSpanStart(span)
            val end = text.getSpanEnd(span)
            text.removeSpan(span)
            text.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = onClick(span.url)
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        textView.text = text
        textView.movementMethod = LinkMovementMethod.getInstance()
    }
}

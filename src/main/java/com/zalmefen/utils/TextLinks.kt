/*
 * Turns HTML into a TextView's text and replaces each link span with a clickable span that passes
 * the link's address to a callback.
 */
package com.zalmefen.utils

import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import androidx.core.text.HtmlCompat

/**
 * Shows [text] (HTML) with its links clickable: a click hands the link's address to [onLinkClick];
 * [linkStyle] sets the links' underline and colour.
 */
fun TextView.setTextWithLinks(text: String, onLinkClick: (String) -> Unit, linkStyle: LinkStyle? = null) {
    // Legacy mode parses the HTML, and SpannableString gives a mutable spanned text so that spans
    // can be removed and added.
    val spanned = SpannableString(HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY))
    spanned.getSpans(0, spanned.length, URLSpan::class.java).forEach { urlSpan ->
        val start = spanned.getSpanStart(urlSpan)
        val end = spanned.getSpanEnd(urlSpan)
        // The URLSpan is removed first, so that only the new span covers its start..end range and
        // takes the click.
        spanned.removeSpan(urlSpan)
        spanned.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) = onLinkClick(urlSpan.url)

                override fun updateDrawState(paint: TextPaint) {
                    super.updateDrawState(paint)
                    // Links stay underlined unless a style asks for NORMAL, so a null style keeps
                    // the underline and the default colour.
                    paint.isUnderlineText = linkStyle?.linkType != LinkStyle.LinkType.NORMAL
                    linkStyle?.linkColor?.let { paint.color = it }
                }
            },
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    setText(spanned)
    // Without LinkMovementMethod the clickable spans would not receive clicks.
    movementMethod = LinkMovementMethod.getInstance()
}

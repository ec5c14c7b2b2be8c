/*
 * Turns HTML into styled text whose links call back into the app instead of being opened directly.
 * The markup is parsed in legacy mode. Each resulting URLSpan is replaced by a LinkClickSpan over
 * the same range with the same flags. That span passes the original href to the listener on click
 * and draws itself by the given LinkStyle.
 */
package com.zalmefen.utils

import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import androidx.core.text.HtmlCompat

object HtmlLinkFormatter {

    /**
     * Underlined, with no colour override.
     */
    val defaultLinkStyle = LinkStyle(LinkStyle.LinkType.UNDERLINE)

    fun format(
        rawHtml: String,
        onLinkClickedListener: (String) -> Unit,
        linkStyle: LinkStyle
    ): CharSequence {
        val data = HtmlCompat.fromHtml(rawHtml, HtmlCompat.FROM_HTML_MODE_LEGACY)
        val spannableBuilder = SpannableStringBuilder(data)
        // getSpans returns an array snapshot, so spans can be added and removed inside the loop.
        spannableBuilder.getSpans(0, data.length, URLSpan::class.java)
            .forEach { span ->
                applySpan(spannableBuilder, span, onLinkClickedListener, linkStyle)
            }
        return spannableBuilder
    }

    private fun applySpan(
        spannableBuilder: SpannableStringBuilder,
        span: URLSpan,
        onLinkClickedListener: (String) -> Unit,
        linkStyle: LinkStyle
    ) {
        // Range and flags are read before removeSpan, because a removed span no longer reports a
        // position.
        val start = spannableBuilder.getSpanStart(span)
        val end = spannableBuilder.getSpanEnd(span)
        val flags = spannableBuilder.getSpanFlags(span)
        spannableBuilder.setSpan(
            LinkClickSpan(
                span = span,
                onLinkClickedListener = onLinkClickedListener,
                linkStyle = linkStyle
            ),
            start,
            end,
            flags
        )
        // Removing the original leaves the new span as the only click handler on that range.
        spannableBuilder.removeSpan(span)
    }

    private abstract class StyledLinkSpan(
        private val linkStyle: LinkStyle
    ) : ClickableSpan() {

        /**
         * The base call applies the paint's link colour and underline first, and the style then
         * overrides them.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // A null linkColor keeps the link colour the base span set on the paint.
            linkStyle.linkColor?.let { linkColor -> ds.color = linkColor }
            when (linkStyle.linkType) {
                LinkStyle.LinkType.UNDERLINE -> ds.isUnderlineText = true
                LinkStyle.LinkType.NORMAL -> ds.isUnderlineText = false
            }
        }
    }

    private class LinkClickSpan(
        linkStyle: LinkStyle,
        private val onLinkClickedListener: (String) -> Unit,
        private val span: URLSpan
    ) : StyledLinkSpan(linkStyle) {

        override fun onClick(widget: View) {
            // The URL comes from the replaced URLSpan, so it is the link's href.
            onLinkClickedListener(span.url)
        }
    }
}

/*
 * Turns an HTML string into a Compose AnnotatedString. It parses the HTML with Html.fromHtml,
 * keeps only the plain text, and rebuilds two kinds of formatting from the parsed spans: links and
 * strikethrough. Every character first gets textColor. Each link then gets linkColor, an optional
 * underline and a "URL" annotation holding its target. Struck ranges get a line-through in
 * textColor. All other HTML formatting is dropped.
 */
package com.zalmefen.designSystem.compose.utils

import android.text.Html
import android.text.style.StrikethroughSpan
import android.text.style.URLSpan
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration

object AnnotatedStringUtils {

    fun htmlToAnnotatedString(
        html: String,
        linkType: LinkType,
        linkColor: Color,
        textColor: Color
    ): AnnotatedString = buildAnnotatedString {
        val legacySpannables = Html.fromHtml(html)
        // Spans are looked up on the parsed text, and that same text is appended below, so span
        // offsets map one to one onto the built string.
        val urlLegacySpans = legacySpannables.getSpans(0, legacySpannables.length, URLSpan::class.java)
        val strikethroughSpans = legacySpannables.getSpans(0, legacySpannables.length, StrikethroughSpan::class.java)
        append(legacySpannables.toString())
        addStyle(SpanStyle(color = textColor), 0, legacySpannables.length)
        urlLegacySpans.forEach { urlSpan ->
            // Underline for UNDERLINE links, no decoration for NORMAL
            val linkDecoration = when (linkType) {
                LinkType.UNDERLINE -> TextDecoration.Underline
                LinkType.NORMAL -> null
            }
            addStyle(SpanStyle(color = linkColor, textDecoration = linkDecoration),
                legacySpannables.getSpanStart(urlSpan), legacySpannables.getSpanEnd(urlSpan))
            // The "URL" tag lets a click handler look up the link target by character offset.
            addStringAnnotation("URL", urlSpan.url,
                legacySpannables.getSpanStart(urlSpan), legacySpannables.getSpanEnd(urlSpan))
        }
        strikethroughSpans.forEach { strikethroughSpan ->
            addStyle(SpanStyle(color = textColor, textDecoration = TextDecoration.LineThrough),
                legacySpannables.getSpanStart(strikethroughSpan), legacySpannables.getSpanEnd(strikethroughSpan))
        }
    }

    enum class LinkType {
        UNDERLINE, NORMAL
    }
}

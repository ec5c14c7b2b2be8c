package com.zalmefen.designSystem.compose.utils

import android.text.Html
import android.text.style.StrikethroughSpan
import android.text.style.URLSpan
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import c3.i_2

/**
 * Turns HTML into a Compose AnnotatedString, keeping link targets and strikethrough from the
 * parsed spans.
 */
object AnnotatedStringUtils {

    fun htmlToAnnotatedString(
        rawHtml: String,
        linkType: LinkType,
        linkColor: Long,
        textColor: Long
    ): AnnotatedString = buildAnnotatedString {
        val legacySpannables = Html.fromHtml(rawHtml)
        val urlLegacySpans = legacySpannables.getSpans(0, legacySpannables.length, URLSpan::class.java)
        val strikethroughSpans = legacySpannables.getSpans(0, legacySpannables.length, StrikethroughSpan::class.java)
        // The plain text goes in first, while the builder is empty, so span offsets from the
        // parsed text index it directly.
        append(legacySpannables.toString())
        // The base color covers the whole text. Link and strikethrough styles are added later over
        // their own ranges.
        addStyle(SpanStyle(color = Color(textColor.toULong())), 0, legacySpannables.length)
        urlLegacySpans.forEach { urlSpan ->
            // i_2 is the text decoration type: underline for UNDERLINE links, none for NORMAL
            val linkDecoration = when (linkType) {
                LinkType.UNDERLINE -> i_2.b.d()
                LinkType.NORMAL -> null
            }
            addStyle(SpanStyle(color = Color(linkColor.toULong()), textDecoration = linkDecoration),
                legacySpannables.getSpanStart(urlSpan), legacySpannables.getSpanEnd(urlSpan))
            // Links are marked with the tag "URL" over the same range as their style. Readers must
            // look them up by that tag.
            addStringAnnotation("URL", urlSpan.url,
                legacySpannables.getSpanStart(urlSpan), legacySpannables.getSpanEnd(urlSpan))
        }
        strikethroughSpans.forEach { strikethroughSpan ->
            // i_2.b.b() is the line-through decoration
            addStyle(SpanStyle(color = Color(textColor.toULong()), textDecoration = i_2.b.b()),
                legacySpannables.getSpanStart(strikethroughSpan), legacySpannables.getSpanEnd(strikethroughSpan))
        }
    }

    enum class LinkType {
        UNDERLINE, NORMAL
    }
}

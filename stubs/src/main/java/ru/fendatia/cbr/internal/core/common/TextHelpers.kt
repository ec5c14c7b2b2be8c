// Stand-ins for the fendatia CBR SDK's text helpers (ru.fendatia.cbr.internal.core.common: HtmlUtils, TextBinder; missing
// from the vendored SDK): whether a text is HTML, and a plain text made ready for a text view (line breaks kept).
package ru.fendatia.cbr.internal.core.common

import android.content.Context
import android.text.SpannableString

object HtmlUtils {
    private val tag = Regex("<\\s*/?\\s*[a-zA-Z][a-zA-Z0-9]*[^>]*>")

    fun isHtml(text: String): Boolean = tag.containsMatchIn(text)
}

object TextBinder {
    fun format(text: String, context: Context): CharSequence = SpannableString(text.replace("\\n", "\n"))
}

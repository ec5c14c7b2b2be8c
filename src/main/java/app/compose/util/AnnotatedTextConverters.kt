/*
 * Converts between Compose AnnotatedString and Android CharSequence by storing each span style as
 * a Base64 string inside an android.text.Annotation keyed "androidx.compose.text.SpanStyle".
 * ParcelSpanStyleWriter produces that string and ParcelSpanStyleReader reads it back. The
 * remaining members pass c1 work to AnnotatedStringSupport or report fixed availability.
 */
package app.compose.util

import android.text.Annotation
import android.text.SpannableString
import android.text.Spanned
import androidx.compose.ui.platform.c1
import androidx.compose.ui.platform.e1_2
import androidx.compose.ui.text.AnnotatedString

object AnnotatedTextConverters {

    @JvmStatic
    fun CharSequence?.fromSpanned(): AnnotatedString? {
        return when (this) {
            null -> null
            // Text that is not Spanned carries no styles, so only its characters are kept.
            !is Spanned -> AnnotatedString(this.toString())
            else -> AnnotatedString(
                this.toString(),
                getSpans(0, length, Annotation::class.java)
                    .filter {
                        // Only annotations with the exact key that toSpanned writes are decoded;
                        // other Annotation keys and all other span types are dropped. For example,
                        // an annotation over 1..3 of "abc" becomes a range 1..3 with its decoded
                        // style.
                        it.key == "androidx.compose.text.SpanStyle"
                    }
                    .map {
                        AnnotatedString.Range(
                            ParcelSpanStyleReader(it.value).readSpanStyle(),
                            getSpanStart(it),
                            getSpanEnd(it)
                        )
                    }
            )
        }
    }

    @JvmStatic
    fun AnnotatedString.toSpanned(): CharSequence {
        val spanStyles = g()

        // With no styles, the text from j() is returned as it is, with no SpannableString wrapper.
        if (spanStyles.isEmpty()) return j()

        return SpannableString(j()).apply {
            val writer = ParcelSpanStyleWriter()

            spanStyles.forEach {
                val spanStyle = it.a()
                val start = it.b()
                val end = it.c()

                // The parcel is reset before each span so the marshalled string holds only this
                // style. Without the reset, every later annotation would also repeat the fields of
                // all earlier spans.
                writer.resetParcel()
                writer.writeSpanStyle(spanStyle)

                // SPAN_EXCLUSIVE_EXCLUSIVE keeps text typed at either edge of the range outside
                // the annotation.
                setSpan(Annotation("androidx.compose.text.SpanStyle", writer.marshallToBase64()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }

    @JvmStatic
    val e1_2.isTextToolbarAvailable: Boolean
        get() = true

    @JvmStatic
    val e1_2.isClipboardAvailable: Boolean
        get() = true

    @JvmStatic
    suspend fun c1.readAnnotatedString(): AnnotatedString? {
        return AnnotatedStringSupport.readAnnotatedString(this)
    }

    @JvmStatic
    suspend fun c1.readPlainString(): String? {
        return AnnotatedStringSupport.readPlainString(this)
    }

    @JvmStatic
    fun AnnotatedString.toClipboardSource(): c1 {
        return AnnotatedStringSupport.toClipboardSource(this)
    }
}

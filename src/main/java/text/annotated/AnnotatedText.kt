/*
 * Wraps a character sequence together with range and annotation fields, answering length, get,
 * subSequence and toString from the wrapped text alone. Equality and hashing also take in the
 * other fields, with the text compared by content.
 */
package text.annotated

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange

/**
 * Character sequence holding text together with its ranges and annotations.
 */
internal class AnnotatedText : CharSequence{

    private var lineHeight: TextRange = TextRange.Zero
    private var text: CharSequence = ""
    private var spans: List<AnnotatedString.Range<AnnotatedString.Annotation>>? = null
    private var style: TextRange? = null
    private var linkStyle: Pair<Any?, TextRange?>? = null

    /**
     * contentEquals compares character by character, so texts of different CharSequence classes
     * with the same characters match.
     */
    fun hasSameText(other: CharSequence) : Boolean{
        return text.contentEquals(other)
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        // The exact class must match, so a subclass instance never equals an AnnotatedText.
        if (javaClass != other.javaClass) return false

        other as AnnotatedText

        if (lineHeight != other.lineHeight) return false
        if (style != other.style) return false
        if (linkStyle != other.linkStyle) return false
        if (spans != other.spans) return false

        if(!hasSameText(other.text)) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the hashes with the usual multiplier 31, using 0 for a null field.
        var result = text.hashCode()
        result = 31 * result + lineHeight.hashCode()
        result = 31 * result + (style?.hashCode() ?: 0)
        result = 31 * result + (linkStyle?.hashCode() ?: 0)
        result = 31 * result + (spans?.hashCode() ?: 0)
        return result
    }

    override val length: Int
        get() = text.length

    override fun get(index: Int): Char {
        return text[index]
    }

    override fun subSequence(startIndex: Int, endIndex: Int): CharSequence {
        // Returns the wrapped text's slice, not an AnnotatedText, so the ranges and annotations
        // are not carried over.
        return text.subSequence(startIndex, endIndex)
    }

    override fun toString(): String {
        return text.toString()
    }
}

package formatting

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/**
 * A formatted number as the wizard's field draws it: the whole part's digits grouped by threes with
 * a space ("1234567,5" shows as "1 234 567,5"); the text itself keeps no spaces.
 */
class FormattedVisualTransformation : VisualTransformation {

    override fun filter(text: AnnotatedString): TransformedText {
        val raw = text.text
        val wholeEnd = raw.indexOfFirst { !it.isDigit() }.let { if (it < 0) raw.length else it }
        val out = StringBuilder()
        // original offset -> transformed offset
        val toTransformed = IntArray(raw.length + 1)
        raw.forEachIndexed { index, char ->
            if (index in 1 until wholeEnd && (wholeEnd - index) % 3 == 0) out.append(' ')
            toTransformed[index] = out.length
            out.append(char)
        }
        toTransformed[raw.length] = out.length
        val mapping = object : OffsetMapping {
            override fun originalToTransformed(offset: Int): Int = toTransformed[offset.coerceIn(0, raw.length)]

            override fun transformedToOriginal(offset: Int): Int =
                (0..raw.length).lastOrNull { toTransformed[it] <= offset } ?: 0
        }
        return TransformedText(AnnotatedString(out.toString()), mapping)
    }
}

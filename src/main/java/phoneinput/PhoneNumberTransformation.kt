package phoneinput

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Shows the digits of a number as "+7 (999) 123-45-67"; the text itself keeps the digits typed.
 */
class PhoneNumberTransformation : VisualTransformation {

    override fun filter(text: AnnotatedString): TransformedText {
        val out = StringBuilder()
        // positions[i] is where the i-th character of the text stands in the shown one.
        val positions = IntArray(text.length + 1)
        text.text.forEachIndexed { index, char ->
            when (index) {
                0 -> out.append('+')
                1 -> out.append(" (")
                4 -> out.append(") ")
                7, 9 -> out.append('-')
            }
            positions[index] = out.length
            out.append(char)
        }
        positions[text.length] = out.length
        val mapping = object : OffsetMapping {
            override fun originalToTransformed(offset: Int): Int = positions[offset.coerceIn(0, text.length)]

            override fun transformedToOriginal(offset: Int): Int =
                positions.indexOfFirst { it >= offset }.takeIf { it >= 0 } ?: text.length
        }
        return TransformedText(AnnotatedString(out.toString()), mapping)
    }
}

package transformation

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Draws the text between a prefix and a suffix (the price step's "Price: 1500 ₽"); the text itself keeps
 * only what was typed, so the cursor never enters the prefix or the suffix.
 */
class PrefixSuffixTransformation(
    private val prefix: String,
    private val suffix: String
) : VisualTransformation {

    override fun filter(text: AnnotatedString): TransformedText {
        val length = text.text.length
        return TransformedText(
            AnnotatedString(prefix + text.text + suffix),
            object : OffsetMapping {
                override fun originalToTransformed(offset: Int): Int = offset + prefix.length

                override fun transformedToOriginal(offset: Int): Int =
                    (offset - prefix.length).coerceIn(0, length)
            }
        )
    }
}

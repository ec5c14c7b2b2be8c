package formatting

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/**
 * A price as the wizard's price field draws it: the digits grouped by threes with a space and the
 * currency after them ("12500" shows as "12 500 ₽"); an empty field shows nothing. The text itself
 * keeps only the digits.
 */
class PriceVisualTransformation(private val currency: String) : VisualTransformation {

    override fun filter(text: AnnotatedString): TransformedText {
        val raw = text.text
        if (raw.isEmpty()) return TransformedText(text, OffsetMapping.Identity)
        val grouped = FormattedVisualTransformation().filter(text)
        val shown = grouped.text.text + " " + currency
        val mapping = object : OffsetMapping {
            override fun originalToTransformed(offset: Int): Int = grouped.offsetMapping.originalToTransformed(offset)

            override fun transformedToOriginal(offset: Int): Int =
                grouped.offsetMapping.transformedToOriginal(offset.coerceAtMost(grouped.text.length))
        }
        return TransformedText(AnnotatedString(shown), mapping)
    }
}

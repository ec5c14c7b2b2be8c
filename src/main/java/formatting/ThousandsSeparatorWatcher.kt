package formatting

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Keeps a number field's text grouped by thousands as it is typed: "1234567,5" reads "1 234 567,5".
 * Digits before the decimal separator are grouped with [groupingSeparator]; a '.' or ',' typed is
 * taken as [decimalSeparator]; at most [fractionSize] digits follow it (none when 0). Other
 * characters are dropped. The cursor keeps its place among the digits.
 */
class ThousandsSeparatorWatcher(
    private val editText: EditText,
    private val groupingSeparator: Char,
    private val fractionSize: Int,
    private val decimalSeparator: Char = ',',
) : TextWatcher {

    private var formatting = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable) {
        format(s)
    }

    /** Rewrites [text] in the grouped form; the field's cursor stays after the same digit. */
    fun format(text: Editable) {
        if (formatting) return
        val source = text.toString()
        val formatted = format(source)
        if (formatted == source) return
        val cursor = if (editText.text === text) editText.selectionEnd.coerceIn(0, source.length) else source.length
        val significantBeforeCursor = source.substring(0, cursor).count(::isSignificant)
        // The field's input filters already passed what was typed; they would judge the whole
        // regrouped text as one new insertion, so they are lifted while it is written.
        val filters = text.filters
        formatting = true
        try {
            text.filters = emptyArray()
            text.replace(0, text.length, formatted)
        } finally {
            text.filters = filters
            formatting = false
        }
        if (editText.text === text) {
            editText.setSelection(positionAfter(formatted, significantBeforeCursor))
        }
    }

    private fun format(source: String): String {
        val integer = StringBuilder()
        val fraction = StringBuilder()
        var seenSeparator = false
        for (char in source) {
            when {
                char.isDigit() && !seenSeparator -> integer.append(char)
                char.isDigit() -> if (fraction.length < fractionSize) fraction.append(char)
                (char == '.' || char == ',' || char == decimalSeparator) && fractionSize > 0 && !seenSeparator ->
                    seenSeparator = true
            }
        }
        val grouped = StringBuilder()
        integer.forEachIndexed { index, digit ->
            if (index > 0 && (integer.length - index) % 3 == 0) grouped.append(groupingSeparator)
            grouped.append(digit)
        }
        if (seenSeparator) {
            // A separator typed before any digit reads as "0,".
            if (grouped.isEmpty()) grouped.append('0')
            grouped.append(decimalSeparator).append(fraction)
        }
        return grouped.toString()
    }

    private fun isSignificant(char: Char) = char.isDigit() || char == '.' || char == ',' || char == decimalSeparator

    private fun positionAfter(formatted: String, significantCount: Int): Int {
        if (significantCount == 0) return 0
        var seen = 0
        formatted.forEachIndexed { index, char ->
            if (isSignificant(char) && char != groupingSeparator) {
                seen++
                if (seen == significantCount) return index + 1
            }
        }
        return formatted.length
    }
}

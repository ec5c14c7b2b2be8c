/*
 * Keeps a card number field grouped as four digits followed by a space. afterTextChanged lifts the
 * filters, deletes misplaced spaces and inserts missing ones, with isFormatting stopping the
 * nested call that an insert makes. A cursor position saved by onTextChanged on deletions is
 * restored last.
 */
package textformatting

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.widget.EditText

/**
 * Класс для форматирования вводимой последовательности цифр банковской карты.
 */
class CardNumberTextWatcher(private val editText: EditText) : TextWatcher {
    private var cursorPosition: Int? = null
    private var isFormatting: Boolean = false

    override fun afterTextChanged(s: Editable) {
        if (isFormatting) return
        val filters = s.filters
        s.filters = arrayOfNulls<InputFilter>(0)
        // Remove spaces that are not group separators, including a trailing one
        var i = 0
        while (i < s.length) {
            // Spaces stay only at indices 4, 9, 14 and so on, where (i + 1) % 5 == 0, and never as
            // the last character.
            if (DIV_SYMBOL[0] == s[i] && ((i + 1) % 5 != 0 || i + 1 == s.length)) {
                s.delete(i, i + 1)
                continue
            }
            i++
        }

        // Insert a separator before every digit that starts a new group of four
        var index = 4
        while (index < s.length) {
            if (SYMBOLS.indexOf(s[index]) >= 0) {
                isFormatting = true
                s.insert(index, DIV_SYMBOL)
            }
            // For example, "12345678" gets a space at index 4 and becomes "1234 5678"; index 9
            // then ends the loop.
            index += 4 + DIV_SYMBOL.length
        }
        isFormatting = false
        s.filters = filters
        cursorPosition?.let { position ->
            editText.setSelection(position)
            cursorPosition = null
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (before > 0) {
            cursorPosition = editText.selectionEnd
        }
    }

    companion object {
        private const val DIV_SYMBOL = " "
        private const val SYMBOLS = "0123456789"
    }
}

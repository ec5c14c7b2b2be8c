/*
 * Keeps an expiry field as two characters, a slash, then the rest. afterTextChanged removes every
 * slash not at index 2, inserts one there when it is missing, and moves the cursor to the end.
 * onTextChanged saves the cursor on deletions and skips insertion for one pass when a deletion
 * leaves two characters.
 */
package textformatting

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.widget.EditText

/**
 * Класс для форматирования вводимого значения срока действия банковской карты.
 */
class ExpiryDateTextWatcher(private val editText: EditText) : TextWatcher {
    private var isFormatting: Boolean = false
    private var shouldInsertSlash: Boolean = true
    private var cursorPosition: Int? = null

    override fun afterTextChanged(s: Editable) {
        if (isFormatting) return
        val filters: Array<InputFilter> = s.filters
        s.filters = arrayOfNulls<InputFilter>(0)
        var i = 0
        while (i < s.length) {
            if (DIV_SYMBOL == s[i] && i != 2) {
                s.delete(i, i + 1)
                continue
            }
            i++
        }
        if (shouldInsertSlash) {
            // Typing "12" gives "12/", and pasting "1225" gives "12/25".
            if (s.length == 2 || (s.length > 2 && s[2] != DIV_SYMBOL)) {
                isFormatting = true
                s.insert(2, DIV_SYMBOL.toString())
                cursorPosition = s.length
            }
        }
        // Deleting "12/" back to "12" skips the insert above, so the slash can be erased; the flag
        // resets here for the next edit.
        shouldInsertSlash = true
        isFormatting = false
        s.filters = filters
        cursorPosition?.let {
            editText.setSelection(it)
            cursorPosition = null
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (before > 0) {
            cursorPosition = editText.selectionEnd
            if (s.length == 2) {
                shouldInsertSlash = false
            }
        }
    }

    companion object {
        const val DIV_SYMBOL = '/'
    }
}

/*
 * Reformats a card number field while the user types. onTextChanged remembers the cursor after a
 * deletion or replacement. afterTextChanged removes stray spaces, puts a space before every fifth
 * character when that character is a digit, and then restores the cursor.
 */
package com.zalmefen.tariffsImpl.pages.bindNewCard.android

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/** Splits the card number into groups of four digits separated by spaces. */
public open class CardNumberTextWatcher(private val editText: EditText) : TextWatcher {
    /**
     * Set while a space is being inserted, so the afterTextChanged call caused by that insert
     * returns at once.
     */
    private var formatting = false
    private var pendingSelection: Int? = null

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Only edits that removed characters record the cursor, so plain typing keeps the position
        // the editor gives it.
        if (before > 0) {
            pendingSelection = editText.selectionEnd
        }
    }

    override fun afterTextChanged(s: Editable) {
        if (formatting) return
        val oldFilters = s.getFilters()
        // Input filters are cleared during the rewrite so they cannot change the spaces being
        // inserted or deleted, and they are restored afterwards.
        s.filters = arrayOf()
        // Drop spaces that are not group separators or that end the text
        var position = 0
        while (position < s.length) {
            // A space stays only at an index where (index+1)%5 is 0 and it is not the last
            // character. For example, the space in "1234 5" at index 4 is kept, but in "1234 " it
            // is removed.
            if (' ' == s[position] && (((position + 1) % 5) != 0 || (position + 1) == s.length)) {
                s.delete(position, position + 1)
            } else {
                position++
            }
        }
        // Checks indices 4, 9 and 14. For example, "12345678" gets a space at index 4 and becomes
        // "1234 5678", and then index 9 equals the length, so the loop ends.
        position = 4
        while (position < s.length) {
            if ("0123456789".indexOf(s[position]) >= 0) {
                formatting = true
                s.insert(position, " ")
            }
            position += 5
        }
        formatting = false
        s.filters = oldFilters
        pendingSelection?.let {
            // The position is clamped because removed spaces can make the text shorter than the
            // saved cursor index.
            editText.setSelection(minOf(it, s.length))
            pendingSelection = null
        }
    }

    public companion object
}

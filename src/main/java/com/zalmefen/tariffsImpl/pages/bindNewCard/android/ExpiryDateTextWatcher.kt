/*
 * Keeps an expiry date in the form MM/YY while the user types. onTextChanged saves the cursor
 * after a deletion and blocks the slash for one pass when the text is left at two characters.
 * afterTextChanged then removes every slash except one at index 2, inserts a slash at index 2 when
 * it is needed, and sets the cursor.
 */
package com.zalmefen.tariffsImpl.pages.bindNewCard.android

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/** Keeps a single slash after the month of the expiry date. */
public open class ExpiryDateTextWatcher(private val editText: EditText) : TextWatcher {
    /**
     * Stops the afterTextChanged call caused by this class's own slash insert from running again.
     */
    private var formatting = false
    /**
     * Cleared for one pass when a deletion leaves two characters. Without it, erasing the slash in
     * "12/" would bring it back straight away.
     */
    private var slashAllowed = true
    private var pendingSelection: Int? = null

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (before > 0) {
            pendingSelection = editText.selectionEnd
            // The slash was just erased: do not put it back right away
            if (s.length == 2) {
                slashAllowed = false
            }
        }
    }

    override fun afterTextChanged(s: Editable) {
        if (formatting) return
        val oldFilters = s.getFilters()
        // Input filters are turned off during the rewrite so they cannot change the slash edits,
        // and they are restored afterwards.
        s.filters = arrayOf()
        var position = 0
        while (position < s.length) {
            // Any slash that is not at index 2 is deleted, so "1/2" becomes "12".
            if (('/' == s[position]) && (position != 2)) {
                s.delete(position, position + 1)
            } else {
                position++
            }
        }

        // A slash is inserted when the text is exactly two characters, or longer with no slash at
        // index 2. For example, "123" becomes "12/3", and the cursor moves to the end.
        if (slashAllowed && (s.length == 2 || (s.length > 2 && '/' != s[2]))) {
            formatting = true
            s.insert(2, "/")
            pendingSelection = s.length
        }
        // Turned back on so the next edit can add a slash again.
        slashAllowed = true
        formatting = false
        s.filters = oldFilters
        pendingSelection?.let {
            editText.setSelection(it)
            pendingSelection = null
        }
    }

    public companion object
}

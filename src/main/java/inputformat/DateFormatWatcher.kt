/*
 * Formats an EditText as two characters, a slash, then the rest. Each change drops every slash
 * except one at index 2, then inserts a slash at index 2 once at least two characters exist.
 * slashAllowed is cleared when a deletion leaves exactly two characters, which skips that
 * insertion for one pass so the user can erase the slash.
 */
package inputformat

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

open class DateFormatWatcher(private val editText: EditText) : TextWatcher {
    private var selfEditing = false
    private var savedSelection: Int? = null
    private var slashAllowed = true

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        // empty
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (before > 0) {
            savedSelection = editText.selectionEnd
            // Example: backspacing "12/" yields "12"; without clearing the flag, the slash would
            // be re-added at once.
            if (s.length == 2) slashAllowed = false
        }
    }

    override fun afterTextChanged(s: Editable) {
        if (!selfEditing) {
            val currentFilters = s.filters
            // Filters are lifted so the inserted slash is not rejected, then restored below.
            s.filters = emptyArray()

            // Remove slashes outside the separator position
            var i = 0
            while (i < s.length) {
                if ('/' == s[i]) {
                    if (i != 2) {
                        s.delete(i, i + 1)
                        continue
                    }
                }
                i++
            }

            // Example: "123" has '3' at index 2 and becomes "12/3", while "12" becomes "12/".
            if (slashAllowed && (s.length == 2 || s.length > 2 && s[2] != '/')) {
                selfEditing = true
                s.insert(2, "/")

                // Move the cursor to the end after inserting the slash
                savedSelection = s.length

            }
            // Reset after every pass, so the suppression caused by a deletion lasts for one change
            // only.
            slashAllowed = true

            selfEditing = false

            s.filters = currentFilters

            savedSelection?.let {
                editText.setSelection(it)
                savedSelection = null
            }
        }
    }

    companion object
}

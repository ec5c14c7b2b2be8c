/*
 * Keeps an EditText grouped into runs of four characters separated by single spaces. Each change
 * first strips spaces that are not at a separator position, then inserts a space before every
 * digit at index 4, 9, 14 and so on. The selfEditing flag stops the callbacks fired by its own
 * inserts from reformatting again. A cursor position saved during deletions is put back
 * afterwards.
 */
package inputformat

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

open class CardNumberFormatWatcher(private val editText: EditText) : TextWatcher {
    private var selfEditing = false
    private var savedSelection: Int? = null

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        // empty
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Only deletions or replacements record the cursor, so it can be put back once
        // reformatting ends.
        if (before > 0) {
            savedSelection = editText.selectionEnd
        }
    }

    override fun afterTextChanged(s: Editable) {
        if (!selfEditing) {
            val currentFilters = s.filters
            // Filters are lifted while reformatting so they cannot reject the inserted spaces,
            // then restored at the end.
            s.filters = emptyArray()

            // Remove spaces that are not at a group separator position
            var i = 0
            while (i < s.length) {
                if (' ' == s[i]) {
                    // A space survives only at index 4, 9, 14 and only if something follows it; in
                    // "1234 " the space at index 4 is the last character, so it is deleted.
                    if ((i + 1) % 5 != 0 || i + 1 == s.length) {
                        s.delete(i, i + 1)
                        continue
                    }
                }
                i++
            }

            // Format with spaces every 4 digit
            val markerStart = 4
            var insertPos = markerStart
            while (insertPos < s.length) {
                if (ALLOWED_NUMBER_SYMBOLS.indexOf(s[insertPos]) >= 0) {
                    selfEditing = true
                    s.insert(insertPos, " ")
                }
                // Example: "12345678" gets a space at index 4 and becomes "1234 5678"; the next
                // position, 9, equals the length, so no trailing space is added.
                insertPos += 5
            }
            selfEditing = false

            s.filters = currentFilters

            savedSelection?.let {
                editText.setSelection(it)
                savedSelection = null
            }
        }
    }

    companion object {
        private const val ALLOWED_NUMBER_SYMBOLS = "0123456789"
    }
}

// Stand-in for androidx.emoji's EmojiTextViewHelper (androidx.emoji:emoji is not served): hands each call to its successor, androidx.emoji2's EmojiTextViewHelper.
package androidx.emoji.widget

import android.text.InputFilter
import android.widget.TextView

/**
 * Helper a TextView subclass calls from its init / setFilters / setAllCaps so that emoji are drawn
 * through EmojiCompat. The work is androidx.emoji2's helper's: while EmojiCompat is not set up it
 * leaves filters and transformation as they are.
 */
class EmojiTextViewHelper(textView: TextView) {
    private val helper = androidx.emoji2.viewsintegration.EmojiTextViewHelper(textView, false)

    /** The filters to install: the given ones plus EmojiCompat's input filter. */
    fun getFilters(filters: Array<out InputFilter>): Array<InputFilter> = helper.getFilters(arrayOf(*filters))

    /** Wraps the view's transformation method so emoji survive it. */
    fun updateTransformationMethod() {
        helper.updateTransformationMethod()
    }

    /** Re-wraps the all-caps transformation the view has just set. */
    fun setAllCaps(allCaps: Boolean) {
        helper.setAllCaps(allCaps)
    }
}

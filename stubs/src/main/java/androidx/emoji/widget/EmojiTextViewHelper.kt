// Stand-in for androidx.emoji's EmojiTextViewHelper (androidx.emoji:emoji is not served): the text view shows emoji as the platform font draws them.
package androidx.emoji.widget

import android.text.InputFilter
import android.widget.TextView

/**
 * Helper a TextView subclass calls from its setFilters / setAllCaps / init. Without EmojiCompat's
 * replacement spans the platform draws the emoji itself, so filters and transformation stay the
 * view's own.
 */
class EmojiTextViewHelper(private val textView: TextView) {

    /** The filters to install: the given ones, unchanged. */
    fun getFilters(filters: Array<InputFilter>): Array<InputFilter> = filters

    /** Keeps the view's transformation method (all-caps or none) as the view set it. */
    fun updateTransformationMethod() {
    }

    /** The view itself applies all-caps; nothing is wrapped here. */
    fun setAllCaps(allCaps: Boolean) {
    }
}

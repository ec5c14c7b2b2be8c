// Stand-ins for the ixrevan SNS SDK's view helpers (com.ixrevan.sns.core.common; missing from the vendored SDK): showing or
// hiding a view, a size in dp as pixels, a text with its HTML markup applied.
package com.ixrevan.sns.core.common

import android.content.Context
import android.text.Spanned
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment

/** Shows the view, or hides it keeping its room (INVISIBLE). */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

/** Removes the view from the layout (GONE), or shows it. */
fun View.setGone(gone: Boolean) {
    visibility = if (gone) View.GONE else View.VISIBLE
}

/** value dp in pixels on the fragment's screen. */
fun Fragment.dp(value: Int): Int = (value * resources.displayMetrics.density + 0.5f).toInt()

/** The text with its HTML markup (links, bold...) applied. */
fun String.toSpanned(context: Context): Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_COMPACT)

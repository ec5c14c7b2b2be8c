/*
 * Describes one menu entry: its text, an optional Int icon and its click listener.
 */
package app.menu

import android.view.View

data class MenuItem(
    val text: String,
    val icon: Int?,
    val onClickListener: View.OnClickListener
)

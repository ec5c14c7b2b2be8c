/*
 * Keeps a fallback ViewParent in a view tag, which findViewParent returns when the view's real
 * parent is null.
 */
package ui.view

import android.view.View
import android.view.ViewParent

fun View.findViewParent(): ViewParent? {
    if (this.parent != null) {
        return parent
    } else {
        val convertView = getTag(ViewParentKey.key)
        if (convertView is ViewParent) {
            return convertView
        }
    }
    return null
}

fun View.setViewParent(parent: ViewParent?): Unit =
    this.setTag(ViewParentKey.key, parent)

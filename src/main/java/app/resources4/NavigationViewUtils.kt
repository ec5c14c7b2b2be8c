/*
 * Stores a NavigationEventDispatcher as a view tag, and finds the nearest one by walking from a
 * view up its parent chain, returning null when no view up to the root holds one.
 */
package app.resources4

import android.view.View
import viewtree.ViewParents

fun View.findNavigationEventDispatcher(): NavigationEventDispatcher? {
    var currentView: View? = this
    while (currentView != null) {
        val dispatcher = currentView.getTag(ViewTags.navigationEventDispatcherOwnerTag) as? NavigationEventDispatcher
        if (dispatcher != null) {
            return dispatcher
        }
        // A parent that is not a View ends the search, because the cast yields null.
        currentView = ViewParents.parentOf(currentView) as? View
    }
    return null
}

fun View.setNavigationEventDispatcher(
    navigationEventDispatcherOwner: NavigationEventDispatcher
) {
    setTag(ViewTags.navigationEventDispatcherOwnerTag, navigationEventDispatcherOwner)
}

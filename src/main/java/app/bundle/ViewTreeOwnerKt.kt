/*
 * Stores a SavedStateOwner in a view's tag and finds the nearest one by checking the view itself,
 * then each ancestor in turn.
 */
package app.bundle

import android.view.View
import ui.view.findViewParent

fun View.findSavedStateOwner(): SavedStateOwner? {
    var view: View? = this
    while (view != null) {
        (view.getTag(TagKeys.savedStateOwner) as? SavedStateOwner)?.let {
            return it
        }
        // The walk ends with null once a parent is missing or is not a View.
        view = view.findViewParent() as? View
    }
    return null
}

fun View.setSavedStateOwner(owner: SavedStateOwner) {
    setTag(TagKeys.savedStateOwner, owner)
}

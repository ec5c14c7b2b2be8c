/*
 * Keeps the detail items, the map snapshot and the map flag, and rebuilds visibleItems after every
 * setter so the list always reflects all three.
 */
package reviews.view

import android.graphics.Bitmap
import com.zalmefen.taskCardImpl.pages.pelneVel.presentation.PelneVelView.DetailsItem

class DetailsItemsState {
    private var items: List<DetailsItem> = emptyList()
    private var mapSnapshot: Bitmap? = null
    private var mapVisible: Boolean = false
    var visibleItems: List<DetailsItem> = emptyList()
        private set

    fun setItems(value: List<DetailsItem>) {
        items = value
        rebuildVisibleItems()
    }

    fun setMapSnapshot(value: Bitmap?) {
        mapSnapshot = value
        rebuildVisibleItems()
    }

    fun setMapVisible(value: Boolean) {
        mapVisible = value
        rebuildVisibleItems()
    }

    private fun rebuildVisibleItems() {
        // With the map visible, a Map item is inserted at index 1 when the first item is a
        // WarningMessage, else at index 0. For example, [Warning, A] becomes [Warning, Map, A],
        // and an empty list becomes [Map].
        visibleItems = items.toMutableList().apply {
            if (mapVisible) {
                add(
                    index = if (items.getOrNull(0) is DetailsItem.WarningMessage) 1 else 0,
                    element = DetailsItem.Map(mapSnapshot)
                )
            }
        }
    }
}

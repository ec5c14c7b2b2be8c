/*
 * Lays out a vertical task list so that a footer view, found by the ViewIds.taskListFooter id,
 * fills whatever height the list items leave empty. Each adapter change callback sets a flag and
 * requests layout. After that layout completes, onLayoutCompleted adds up the heights and vertical
 * margins of the other children, sets the footer height to the remaining space and requests one
 * more layout. Smooth scrolling to a position uses a scroller with its own speed.
 */
package com.zalmefen.torteDor.pages.list.pages.list.android

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import app.resourceids.ViewIds

class TaskListLayoutManager(
    private val context: Context,
    private val recyclerView: RecyclerView,
) : LinearLayoutManager(context) {

    /**
     * Set by every adapter change callback and cleared in onLayoutCompleted, so the footer is
     * measured once per change rather than on every layout pass.
     */
    private var itemsChanged: Boolean = false

    override fun onItemsAdded(
        recyclerView: RecyclerView,
        positionStart: Int,
        itemCount: Int,
    ) {
        super.onItemsAdded(recyclerView, positionStart, itemCount)
        itemsChanged = true
        // Forces a layout pass so that onLayoutCompleted runs and sees the flag.
        requestLayout()
    }

    override fun onItemsChanged(recyclerView: RecyclerView) {
        super.onItemsChanged(recyclerView)
        itemsChanged = true
        requestLayout()
    }

    override fun onItemsMoved(
        recyclerView: RecyclerView,
        from: Int,
        to: Int,
        itemCount: Int,
    ) {
        super.onItemsMoved(recyclerView, from, to, itemCount)
        itemsChanged = true
        requestLayout()
    }

    override fun onItemsRemoved(
        recyclerView: RecyclerView,
        positionStart: Int,
        itemCount: Int,
    ) {
        super.onItemsRemoved(recyclerView, positionStart, itemCount)
        itemsChanged = true
        requestLayout()
    }

    override fun onItemsUpdated(
        recyclerView: RecyclerView,
        positionStart: Int,
        itemCount: Int,
    ) {
        super.onItemsUpdated(recyclerView, positionStart, itemCount)
        itemsChanged = true
        requestLayout()
    }

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        if (itemsChanged) {
            // Cleared before resizing, so the layout requested below finds the flag false and
            // falls through to the base completion instead of resizing again.
            itemsChanged = false
            var listBottom = 0
            var footerView: View? = null
            // Counts only children currently attached to the RecyclerView. Example: items of 100
            // and 150 px with 8 px top and bottom margins give 266; in an 800 px tall view the
            // footer becomes 534 px.
            for (index in 0 until recyclerView.childCount) {
                val child = recyclerView.getChildAt(index)
                if (child.id == ViewIds.taskListFooter) {
                    footerView = child
                } else {
                    listBottom += child.height
                    listBottom += (child.layoutParams as? ViewGroup.MarginLayoutParams)?.let { layoutParams ->
                        layoutParams.topMargin + layoutParams.bottomMargin
                    } ?: 0
                }
            }
            val target = footerView
            if (target != null) {
                // The footer takes up the space left below the list items
                val availableSpaceBelowList = recyclerView.height - listBottom
                val params = target.layoutParams
                // Clamped at zero when the items are taller than the view, so a full list leaves
                // the footer with no height.
                params.height = if (availableSpaceBelowList > 0) availableSpaceBelowList else 0

                target.layoutParams = params
                requestLayout()
            } else {
                // The base completion runs here and in the else branch below, but not when the
                // footer has just been resized.
                super.onLayoutCompleted(state)
            }
        } else {
            super.onLayoutCompleted(state)
        }
    }

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State,
        position: Int,
    ) {
        startSmoothScroll(SmoothScroller(context).apply {
            targetPosition = position
        })
    }

    private class SmoothScroller(context: Context) : LinearSmoothScroller(context) {
        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            // Milliseconds per pixel: densityDpi is pixels per inch, so each inch takes 5 ms; at
            // 440 dpi that is about 0.0114 ms per pixel.
            return 5f / displayMetrics.densityDpi
        }
    }
}

/*
 * Lays the list out in a line and, after any adapter change, resizes the child with id filler_item
 * so the list fills the RecyclerView's height. Each change callback sets needsHeightUpdate and
 * requests a layout. The next onLayoutCompleted measures the other children, sets the filler's
 * height and requests one more pass, which then completes normally.
 */
package com.zalmefen.createTaskImpl.telroVanCreating.android

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.view.forEach
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bootstrap.IdRes

internal class TelroVanCreatingTaskLayoutManager(
    context: Context,
    private val recyclerView: RecyclerView
) : LinearLayoutManager(context) {

    /**
     * True between an adapter change and the layout pass that recomputes the filler height.
     */
    private var needsHeightUpdate = false

    /**
     * Each change callback below does the same: call super, flag the filler for resizing and
     * request a layout.
     */
    override fun onItemsAdded(recyclerView: RecyclerView, positionStart: Int, itemCount: Int) {
        super.onItemsAdded(recyclerView, positionStart, itemCount)
        needsHeightUpdate = true
        requestLayout()
    }

    override fun onItemsChanged(recyclerView: RecyclerView) {
        super.onItemsChanged(recyclerView)
        needsHeightUpdate = true
        requestLayout()
    }

    override fun onItemsMoved(recyclerView: RecyclerView, from: Int, to: Int, itemCount: Int) {
        super.onItemsMoved(recyclerView, from, to, itemCount)
        needsHeightUpdate = true
        requestLayout()
    }

    override fun onItemsRemoved(recyclerView: RecyclerView, positionStart: Int, itemCount: Int) {
        super.onItemsRemoved(recyclerView, positionStart, itemCount)
        needsHeightUpdate = true
        requestLayout()
    }

    override fun onItemsUpdated(recyclerView: RecyclerView, positionStart: Int, itemCount: Int) {
        super.onItemsUpdated(recyclerView, positionStart, itemCount)
        needsHeightUpdate = true
        requestLayout()
    }

    // Stretches the filler item over the height left free by the other items.
    override fun onLayoutCompleted(state: RecyclerView.State) {
        if (needsHeightUpdate) {
            needsHeightUpdate = false

            var frameLayoutItemHeight = 0
            var totalItemsHeight = 0
            var frameLayoutItem: View? = null

            // Only children attached right now are summed, with their top and bottom margins; if
            // several children carry the filler id, the last one found is resized.
            recyclerView.forEach { item ->
                if (item.id == IdRes.filler_item) {
                    frameLayoutItem = item
                } else {
                    totalItemsHeight += item.height
                    totalItemsHeight += (item.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
                    totalItemsHeight += (item.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
                }
            }

            if (frameLayoutItem != null) {
                // For example, a 1000 px RecyclerView with items of 300 and 200 px, each with 10
                // px top and bottom margins, gives 1000 - 540 = 460 px; if the items are taller
                // than the view, the filler gets 0.
                frameLayoutItemHeight = recyclerView.height - totalItemsHeight
                frameLayoutItem?.let { item ->
                    item.layoutParams = item.layoutParams.apply {
                        height =
                            if (frameLayoutItemHeight > 0) {
                                frameLayoutItemHeight
                            } else {
                                0
                            }
                    }
                }
            }

            // The new height takes effect in another pass; the flag is already cleared, so that
            // pass reaches super.onLayoutCompleted instead of looping.
            requestLayout()
        } else {
            super.onLayoutCompleted(state)
        }
    }
}

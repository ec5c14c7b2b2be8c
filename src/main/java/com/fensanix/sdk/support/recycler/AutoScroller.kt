package com.fensanix.sdk.support.recycler

import androidx.recyclerview.widget.RecyclerView

/**
 * Delegate responsible for auto scrolling [RecyclerView] to top
 * after receiving update(s).
 */
internal class AutoScroller {
    private var recyclerView: RecyclerView? = null

    /**
     * Only insertions at position 0 scroll the list; items inserted further down leave the current
     * scroll position alone.
     */
    private val observer = object : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            if (positionStart == 0) {
                recyclerView?.scrollToPosition(positionStart)
            }
        }
    }

    /**
     * Attach or detach [recyclerView] to provide auto scrolling to.
     * A previously attached [RecyclerView] is always detached first.
     * If [recyclerView] is null, auto scroller will stop.
     *
     * @param recyclerView instance of [RecyclerView] to attach.
     */
    fun attachToRecyclerView(recyclerView: RecyclerView?) {
        // Unregister from the old adapter first, or the shared observer stays registered there and
        // keeps scrolling the old list.
        if (this.recyclerView !== null) {
            this.recyclerView?.adapter?.unregisterAdapterDataObserver(observer)
        }

        this.recyclerView = recyclerView
        // The adapter is read only here, so it must be set before attaching.
        recyclerView?.adapter?.registerAdapterDataObserver(observer)
    }

    /**
     * Release all resources and stop auto scrolling.
     */
    fun release() {
        attachToRecyclerView(null)
    }
}

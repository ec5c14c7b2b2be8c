/*
 * Leaves a gap below each row of a list except the last and paints the divider into it. The
 * divider spans the list's width minus its side padding.
 */
package com.zalmefen.android.util

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws [divider] below each item of a vertical list but the last, as wide as the list; a null
 * divider draws nothing.
 */
class DividerItemDecoration(private val divider: Drawable?) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A view with NO_POSITION and the last item get no gap, so the last row keeps no space
        // below it.
        if (divider == null || position == RecyclerView.NO_POSITION || position == state.itemCount - 1) return
        outRect.bottom = divider.intrinsicHeight.coerceAtLeast(0)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val divider = divider ?: return
        // A negative intrinsic height is treated as zero, which matches the gap that
        // getItemOffsets reserves.
        val height = divider.intrinsicHeight.coerceAtLeast(0)
        for (index in 0 until parent.childCount) {
            val child = parent.getChildAt(index)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || position == state.itemCount - 1) continue
            // Each divider starts at the child's bottom edge, inside the gap reserved below that
            // child.
            val top = child.bottom
            divider.setBounds(parent.paddingLeft, top, parent.width - parent.paddingRight, top + height)
            divider.draw(canvas)
        }
    }
}

/*
 * Adds horizontal space around each pager page from a dimension resource, wider on the right when
 * more cards follow.
 */
package com.zalmefen.messagingImpl.page.bottomSheetChatMenu.android

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class ItemSpacingDecoration(
  private var horizontalMargin: Int,
  private val isMore: Boolean,
) : RecyclerView.ItemDecoration() {

  override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
    // The margin is a dimension resource id, resolved to pixels on each call.
    val margin: Int = view.context.resources.getDimension(horizontalMargin).toInt()
    // With a 16px margin, isMore gives right 24 and left 16; otherwise 16 on both sides.
    outRect.right = (if (isMore) 1.5 * margin else 1 * margin).toInt()
    outRect.left = margin
  }
}

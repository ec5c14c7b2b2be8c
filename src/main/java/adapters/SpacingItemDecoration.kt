package adapters

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A horizontal gap of [spaceBetweenItemsHoriz] pixels between a list's items (none before the first).
 */
class SpacingItemDecoration(
    private val recyclerView: RecyclerView,
    private val spaceBetweenItemsHoriz: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) > 0) outRect.left = spaceBetweenItemsHoriz
    }

    fun attachTo(list: RecyclerView) {
        list.addItemDecoration(this)
    }
}

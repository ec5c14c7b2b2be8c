// Stand-in for the ixrevan SNS SDK's list spacing as the vendored files name it (decorations.SpacingItemDecoration; missing
// from the vendored SDK): a gap of space pixels between a vertical list's rows (none above the first).
package decorations

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) > 0) outRect.top = space
    }
}

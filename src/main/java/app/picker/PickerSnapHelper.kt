/*
 * Snaps a picker list vertically onto the layout manager's center view, scrolling by that view's
 * center minus the layout's centerY. The layout manager must be a PickerLayoutManager, or the
 * casts throw.
 */
package app.picker

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.zalmefen.designSystem.picker.PickerLayoutManager

class PickerSnapHelper : SnapHelper() {

    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray? {
        return IntArray(2).apply {
            this[0] = 0
            // Only y moves: a view centered at 520 with centerY 400 gives [0, 120].
            this[1] = (layoutManager as PickerLayoutManager).getViewCenter(targetView) - layoutManager.centerY
        }
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        return (layoutManager as PickerLayoutManager).findCenterView()
    }

    override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager, velocityX: Int, velocityY: Int): Int {
        // NO_POSITION gives no fling target, so a fling runs freely and the centre snap applies
        // once scrolling stops.
        return -1
    }
}

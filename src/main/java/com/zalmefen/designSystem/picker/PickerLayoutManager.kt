/*
 * Lays out a vertical list as a wheel around the view's middle line, centerY. Each layout or
 * scroll pass does the same steps. It picks an anchor view and scraps every child. It then fills
 * downward from the anchor's top and upward above it, scaling and fading each child by its
 * distance from centerY. Last, it records the child over centerY as the selected position.
 * Scrolling is clamped so the first and last items stop at the center. A requested index waits in
 * SavedState.pendingPosition until the next layout centers it.
 */
package com.zalmefen.designSystem.picker

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.absoluteValue

internal class PickerLayoutManager(
    private val context: Context
) : RecyclerView.LayoutManager() {
    companion object {
        /**
         * At half the height from the center or beyond, items shrink to 70% size and fade to 30%
         * alpha.
         */
        private const val DEFAULT_SCALE_DOWN_FACTOR = 0.3f
        private const val DEFAULT_ALPHA_DOWN_FACTOR = 0.7f
    }

    /**
     * Only position is written to the parcel, so pendingPosition comes back as NO_POSITION and
     * onRestoreInstanceState rebuilds it from position.
     */
    class SavedState() : Parcelable{
        var position: Int = 0
        var pendingPosition = RecyclerView.NO_POSITION

        constructor(parcel: Parcel) : this() {
            position = parcel.readInt()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(position)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<SavedState> {
            override fun createFromParcel(parcel: Parcel): SavedState {
                return SavedState(parcel)
            }

            override fun newArray(size: Int): Array<SavedState?> {
                return arrayOfNulls(size)
            }
        }
    }

    private var state = SavedState()
    /**
     * Called by updateCenterPosition when the centered position changes.
     */
    private var positionListener: (Int) -> Unit = ::noOp

    override fun canScrollVertically(): Boolean {
        return true
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.MATCH_PARENT
        )
    }

    fun getViewCenter(view: View): Int {
        return getDecoratedTop(view) + getDecoratedMeasuredHeight(view) / 2
    }

    /**
     * An empty adapter clears every child and resets both positions, so DrumPicker's
     * focusedPosition falls back to 0.
     */
    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        if (itemCount > 0) {
            refillLayout(recycler)
        } else {
            detachAndScrapAttachedViews(recycler)
            recycleAllViews(recycler)
            this.state.position = RecyclerView.NO_POSITION
            this.state.pendingPosition = RecyclerView.NO_POSITION
        }
    }

    /**
     * Centers the item on centerY; e.g. height 400 and item height 60 give top 170 and bottom 230.
     */
    private fun layoutCenteredView(anchorPosition: Int, recycler: RecyclerView.Recycler): View {
        val anchorView = recycler.getViewForPosition(anchorPosition)
        addView(anchorView)
        measureChildWithMargins(anchorView, 0, 0)

        val anchorHeight = getDecoratedMeasuredHeight(anchorView)
        val anchorWidth = getDecoratedMeasuredWidth(anchorView)

        val anchorTop = centerY - anchorHeight / 2
        val anchorBottom = anchorTop + anchorHeight

        layoutDecorated(anchorView, 0, anchorTop, anchorWidth, anchorBottom)

        return anchorView
    }

    /**
     * The anchor's top and position are read before scrapping removes it. fillDown then re-fetches
     * the same item at the same top, so the anchor keeps its place while its neighbours are
     * rebuilt.
     */
    private fun refillLayout(recycler: RecyclerView.Recycler) {
        val anchorView = findAnchorView(recycler)
        val anchorTop = getDecoratedTop(anchorView)
        val anchorPosition = getAnchorPosition(anchorView)

        detachAndScrapAttachedViews(recycler)
        fillDown(anchorTop, anchorPosition, recycler)
        fillUp(anchorTop, anchorPosition, recycler)
        updateCenterPosition()
        recycleAllViews(recycler)
    }

    /**
     * The distance is capped at half the height; e.g. height 400 and distance 100 give fraction
     * 0.5, scale 0.85 and alpha 0.65.
     */
    private fun scaleByDistance(view: View, distance: Int) {
        val halfHeight = height / 2
        val distanceFraction =
            if (distance.absoluteValue <= halfHeight) (distance.absoluteValue).toFloat() / halfHeight else
                1f
        val scaleFactor = 1f - DEFAULT_SCALE_DOWN_FACTOR * distanceFraction
        val alphaFactor = 1f - DEFAULT_ALPHA_DOWN_FACTOR * distanceFraction
        view.scaleX = scaleFactor
        view.scaleY = scaleFactor
        view.alpha = alphaFactor
    }

    /**
     * Starts with the anchor item itself and stacks items until a top reaches the bottom edge or
     * the list ends, so the last item may extend past the edge.
     */
    private fun fillDown(anchorTop: Int, anchorPosition: Int, recycler: RecyclerView.Recycler) {
        val maxEndHeight = height
        var startTop = anchorTop
        var i = anchorPosition
        while (startTop < maxEndHeight && i < itemCount) {
            val view: View = recycler.getViewForPosition(i)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            val startRight = getDecoratedMeasuredWidth(view)
            val startBottom = startTop + getDecoratedMeasuredHeight(view)
            layoutDecorated(view, 0, startTop, startRight, startBottom)
            startTop = startBottom
            scaleByDistance(view, getViewCenter(view) - centerY)
            i++
        }
    }

    // Lays out the items above the anchor until they leave the top edge.
    private fun fillUp(anchorTop: Int, anchorPosition: Int, recycler: RecyclerView.Recycler) {
        var startTop = anchorTop
        var i = anchorPosition - 1
        while (i >= 0) {
            val view = recycler.getViewForPosition(i)
            measureChildWithMargins(view, 0, 0)
            val startRight = getDecoratedMeasuredWidth(view)
            val viewHeight = getDecoratedMeasuredHeight(view)
            // The top moves up by this item's own height, so its bottom meets the top of the item
            // laid out before it.
            startTop -= viewHeight
            val startBottom = startTop + viewHeight
            // Stops at the first item lying wholly above the top edge; an item crossing the edge
            // is still laid out.
            if (startBottom < 0) return
            addView(view)
            layoutDecorated(view, 0, startTop, startRight, startBottom)
            scaleByDistance(view, getViewCenter(view) - centerY)
            i--
        }
    }

    private fun childAtIndex(manager: PickerLayoutManager, i: Int): View {
        return manager.getChildAt(i)!!
    }

    /**
     * Scans children in child order, not screen order, and returns null when none spans centerY.
     */
    fun findCenterView(): View? {
        return (0 until childCount)
            .asSequence()
            .map { childAtIndex(this, it) }
            .firstOrNull { getDecoratedTop(it) <= centerY && centerY <= getDecoratedBottom(it) }
    }

    /**
     * Only records the target; the next onLayoutChildren centers it through findAnchorView.
     */
    override fun scrollToPosition(position: Int) {
        state.pendingPosition = position
        requestLayout()
    }

    /**
     * A pending position wins and is cleared once centered; with no children, item 0 is centered.
     * Otherwise child 0 is reused, which is the view fillDown added first in the previous pass,
     * i.e. the previous anchor.
     */
    private fun findAnchorView(recycler: RecyclerView.Recycler): View {
        return when {
            state.pendingPosition != RecyclerView.NO_POSITION -> {
                val anchorView = layoutCenteredView(state.pendingPosition, recycler)
                state.pendingPosition = RecyclerView.NO_POSITION
                anchorView
            }
            childCount == 0 -> {
                layoutCenteredView(0, recycler)
            }
            else -> {
                getChildAt(0)!!
            }
        }
    }

    /**
     * Clamps when the adapter shrank; e.g. an anchor at 30 with 24 items gives 23.
     */
    private fun getAnchorPosition(anchorView: View): Int {
        val position = getPosition(anchorView)
        return if (position >= itemCount) {
            itemCount - 1
        } else {
            position
        }
    }

    private fun noOp(position: Int) {}

    /**
     * Copies the scrap list first because recycleView takes each holder out of the recycler's
     * scrap while the loop runs.
     */
    private fun recycleAllViews(recycler: RecyclerView.Recycler) {
        val scrapList = ArrayList<RecyclerView.ViewHolder>()
        scrapList.addAll(recycler.scrapList)
        for (i in scrapList.indices) {
            recycler.recycleView(scrapList[i].itemView)
        }
    }

    /**
     * If no child spans centerY, the previous position is kept and nothing is reported.
     */
    private fun updateCenterPosition() {
        findCenterView()?.let { view ->
            val position = getPosition(view)
            if (state.position != position) {
                state.position = position
                positionListener(position)
            }
        }
    }

    // Stops the scroll once the first or last item reaches the center.
    private fun clampScrollDelta(dy: Int): Int {
        val count = childCount
        var maxPos = Int.MIN_VALUE
        var minPos = Int.MAX_VALUE
        var maxView: View? = null
        var minView: View? = null
        for (i in 0 until count) {
            val view = getChildAt(i)!!
            val pos = getPosition(view)
            if (pos < minPos) {
                minPos = pos;
                minView = view
            }
            if (pos > maxPos) {
                maxPos = pos;
                maxView = view
            }
        }
        if (maxView == null || minView == null) return 0
        return if (dy < 0) {
            if (minPos != 0) return dy

            // e.g. item 0 centered 40 px above centerY gives offset -40, so dy -100 becomes -40
            // and lands it on the center, while dy -20 passes unchanged.
            val centerViewOffset = getViewCenter(minView) - centerY
            return if (centerViewOffset > dy) centerViewOffset else dy;

        } else { // dy >= 0
            // Scrolling down mirrors this with the last item; e.g. its center 30 px below centerY
            // caps dy 100 at 30.
            if (maxPos != itemCount - 1) return dy

            val centerViewOffset = getViewCenter(maxView) - centerY
            if (centerViewOffset < dy) centerViewOffset else dy;
        }
    }

    /**
     * Children shift by the clamped amount before the layout is rebuilt, so every scroll step
     * updates recycling and the selected position. The returned delta is the distance RecyclerView
     * counts as consumed.
     */
    override fun scrollVerticallyBy(
        dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State
    ): Int {
        if (itemCount <= 0) return 0

        val delta = clampScrollDelta(dy)

        offsetChildrenVertical(-delta)
        refillLayout(recycler)

        return delta
    }

    /**
     * A restored state with no pending target adopts its saved position as the target, so the next
     * layout centers the saved item.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is SavedState) {
            this.state = state
            if (this.state.pendingPosition == RecyclerView.NO_POSITION) {
                this.state.pendingPosition = this.state.position
            }
            requestLayout()
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        return state
    }

    val selectedPosition: Int
        get() {
            return state.position
        }

    /**
     * The line that scaling and center selection measure against, half of this layout manager's
     * height.
     */
    val centerY: Int
        get() {
            return height / 2
        }
}

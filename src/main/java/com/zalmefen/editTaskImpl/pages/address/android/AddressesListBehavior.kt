/*
 * CoordinatorLayout behavior that places a RecyclerView so that its bottom edge slides between a
 * clamped minimum height and the list's visible height as nested scrolls arrive. The position is
 * kept as visibleFraction, where 0 means the clamped height and 1 means the visible height. This
 * lets relayouts rebuild the position, and it is saved in and restored from a Bundle.
 * onLayoutChild records the list and applies the fraction. The two scroll callbacks move the list
 * directly and then recompute the fraction. AddressesMapBehavior reads getClampedHeight while
 * measuring its own view.
 */
package com.zalmefen.editTaskImpl.pages.address.android

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.zalmefen.utils.ResourceUtils
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class AddressesListBehavior(context: Context, attrs: AttributeSet) : CoordinatorLayout.Behavior<RecyclerView>(
    context,
    attrs
) {
    /**
     * Number of peek-height units the list may show. At 0, every derived height is 0.
     */
    var peekState = 0
    private var visibleFraction = 0.0

    private var listView: RecyclerView? = null
    private var parentLayout: CoordinatorLayout? = null

    private val peekHeight = ResourceUtils.dpToPixels(context, 72)
    /**
     * Two and a half peek heights, rounded to whole pixels. This is the cap for the clamped height
     * and the lowest point a collapsing scroll can push the bottom edge to.
     */
    private val fullHeight = Math.round(peekHeight * 2.5f)

    /**
     * Maps a bottom position to a fraction. For example, with clamped 150 and scrollable 300, a
     * bottom of 225 gives (225-150)/(300-150) = 0.5.
     */
    private fun fractionFromHeight(heightOfVisiblePart: Int, scrollableHeight: Int): Double {
        return (heightOfVisiblePart.toDouble() - getClampedHeight()) /
                (scrollableHeight.toDouble() - getClampedHeight())
    }

    /**
     * Inverse of fractionFromHeight. With the same numbers, 0.5 gives round(150*0.5)+150 = 225.
     */
    private fun heightFromFraction(coef: Double, scrollableHeight: Int): Int {
        return Math.round((scrollableHeight - getClampedHeight()) * coef).toInt() + getClampedHeight()
    }

    private fun getScaledPeekHeight(): Int = peekHeight * peekState

    /**
     * Capped by the list's measured height, and 0 before onLayoutChild has stored the list.
     */
    private fun getVisibleHeight(): Int = Math.min(listView?.measuredHeight ?: 0, getScaledPeekHeight())

    /**
     * Public so that AddressesMapBehavior can subtract it when sizing the map. It never exceeds
     * fullHeight.
     */
    fun getClampedHeight(): Int = Math.min(getScaledPeekHeight(), fullHeight)

    override fun onLayoutChild(parent: CoordinatorLayout, recyclerView: RecyclerView, layoutDirection: Int): Boolean {
        listView = recyclerView
        parentLayout = parent

        // On the first layout the fraction is 0, so the bottom edge starts at the clamped height.
        val bottom = heightFromFraction(visibleFraction, getVisibleHeight())

        // The list keeps its full measured height and hangs above the computed bottom. Only the
        // part below the parent's top shows.
        recyclerView.layout(
            0,
            bottom - recyclerView.measuredHeight,
            recyclerView.measuredWidth,
            bottom,
        )
        return true
    }

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        recyclerView: RecyclerView,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        val maxHeight = getVisibleHeight()
        val bottom = recyclerView.bottom
        // An upward scroll (dy < 0) first extends the list until its bottom reaches the visible
        // height. Reporting the movement as consumed keeps the list from also scrolling its
        // content. For example, bottom 200, max 300 and dy -150 move the list 100 and consume
        // -100.
        if (dy < 0 && bottom < maxHeight) {
            val availableToScroll = maxHeight - bottom
            val toScroll = min(abs(dy), availableToScroll)
            recyclerView.offsetTopAndBottom(toScroll)
            consumed[1] = -toScroll
            visibleFraction = fractionFromHeight(recyclerView.bottom, getVisibleHeight())
        }
    }

    override fun onNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        recyclerView: RecyclerView,
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int
    ) {
        // Forward scroll that the list could not use pulls the list up, but never above
        // fullHeight. For example, with bottom 300 and full 180, dyUnconsumed 50 moves -50, while
        // 200 moves max(-200, -120) = -120.
        if (dyUnconsumed > 0 && recyclerView.bottom > fullHeight) {
            val move = max(-dyUnconsumed, fullHeight - recyclerView.bottom)
            recyclerView.offsetTopAndBottom(move)
            visibleFraction = fractionFromHeight(recyclerView.bottom, getVisibleHeight())
        }
    }

    override fun onRestoreInstanceState(parent: CoordinatorLayout, child: RecyclerView, state: Parcelable) {
        // Any state that is not a Bundle is ignored and the current fraction is kept.
        when (state) {
            is Bundle -> {
                visibleFraction = state.getDouble(KEY_COEF_VISIBLE_PART)
            }
        }
    }

    override fun onSaveInstanceState(parent: CoordinatorLayout, child: RecyclerView): Parcelable? {
        val result = Bundle()
        result.putDouble(KEY_COEF_VISIBLE_PART, visibleFraction)
        return result
    }

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: RecyclerView,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        // Accepts every nested scroll, whatever its axis or type.
        return true
    }

    companion object {
        private const val KEY_COEF_VISIBLE_PART = "KEY_COEF_VISIBLE_PART"
    }
}

/*
 * Keeps a group pinned to the bottom of a CoordinatorLayout and slides it down out of view or back
 * up as nested scrolls occur. offsetY stores how far the group sits below its resting place,
 * between 0 and the group's height. Scroll callbacks change offsetY and move the view, layout
 * reapplies it, and it is saved in and restored from a Bundle so the position survives recreation.
 */
package com.zalmefen.messagingImpl.conversation.android

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout

class ChatBlockedGroupBehavior : CoordinatorLayout.Behavior<ViewGroup> {

    constructor() : super()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Shared by layout, scrolling and state saving; 0 means fully shown, the group's measured
     * height means pushed fully below the bottom edge.
     */
    private var offsetY: Int = 0

    override fun onLayoutChild(
        parent: CoordinatorLayout,
        child: ViewGroup,
        layoutDirection: Int
    ): Boolean {
        // Bottom-aligns the group, then pushes it down by offsetY; e.g. parent 2000, group 200,
        // offsetY 50 puts it at 1850 to 2050, 50 px off screen.
        val offset = parent.measuredHeight - child.measuredHeight + offsetY
        child.layout(
            0,
            offset,
            child.measuredWidth,
            child.measuredHeight + offset
        )
        return true
    }

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: ViewGroup,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        // Accepts every nested scroll, on any axis and of any type.
        return true
    }

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: ViewGroup,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        val previousOffsetY = offsetY
        // A negative dy pushes the group down and a positive dy brings it back up.
        offsetY -= dy
        // E.g. group height 200, offsetY 50, dy -300: offsetY becomes 350 and is clamped to 200.
        offsetY = when {
            offsetY < 0 -> 0
            offsetY > child.measuredHeight -> child.measuredHeight
            else -> offsetY
        }
        val height = offsetY - previousOffsetY
        // Reports only the part of dy that moved the group; in the example above the change is
        // 150, consumed[1] is -150, and the other -150 is left for the scrolling view.
        consumed[1] = -height
        child.offsetTopAndBottom(height)
    }

    override fun onRestoreInstanceState(
        parent: CoordinatorLayout, child: ViewGroup, state: Parcelable
    ) {
        if (state is Bundle) {
            // Falls back to 0, fully shown, when the key is absent.
            offsetY = state.getInt(KEY_SHIFT_DOWN_OF_BLOCK, 0)
        }
    }

    override fun onSaveInstanceState(parent: CoordinatorLayout, child: ViewGroup): Parcelable? {
        val bundle = Bundle()
        bundle.putInt(KEY_SHIFT_DOWN_OF_BLOCK, offsetY)
        return bundle
    }

    companion object {
        const val KEY_SHIFT_DOWN_OF_BLOCK = "KEY_SHIFT_DOWN_OF_BLOCK"
    }
}

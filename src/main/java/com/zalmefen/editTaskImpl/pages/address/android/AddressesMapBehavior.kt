/*
 * Positions a view, such as the map, directly below the second child of the coordinator and shifts
 * it whenever the addresses panel moves. When the parent's height is exact, the view gets the
 * space left after the list's clamped height and the footer's height. It reads the first child's
 * AddressesListBehavior for that clamped height, so it depends on the child order and on that
 * behavior being attached.
 */
package com.zalmefen.editTaskImpl.pages.address.android

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import app.registration4.ViewIds

class AddressesMapBehavior(context: Context, attrs: AttributeSet) : CoordinatorLayout.Behavior<View>(
    context,
    attrs
) {
    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        return dependency is RecyclerView || dependency.id == ViewIds.ADDRESSES_PANEL
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        // Only the panel moves the map; the list itself does not shift it
        val offset = if (dependency.id == ViewIds.ADDRESSES_PANEL) {
            // Moves the child so that its top lines up with the panel's current bottom edge.
            dependency.bottom - child.top
        } else {
            0
        }

        if (offset != 0) {
            child.offsetTopAndBottom(offset)
            return true
        }
        return false
    }

    override fun onLayoutChild(parent: CoordinatorLayout, child: View, layoutDirection: Int): Boolean {
        // Relies on child order: index 1 is the view this one sits under.
        val top = parent.getChildAt(1).bottom

        child.layout(
            0,
            top,
            child.measuredWidth,
            top + child.measuredHeight,
        )
        return true
    }

    override fun onMeasureChild(
        parent: CoordinatorLayout,
        child: View,
        parentWidthMeasureSpec: Int,
        widthUsed: Int,
        parentHeightMeasureSpec: Int,
        heightUsed: Int
    ): Boolean {
        // Only an exact parent height can be split. Otherwise the method returns false and
        // CoordinatorLayout measures the child itself.
        if (View.MeasureSpec.getMode(parentHeightMeasureSpec) == View.MeasureSpec.EXACTLY) {
            val height = View.MeasureSpec.getSize(parentHeightMeasureSpec)
            val headerView = parent.getChildAt(0)
            val footerView = parent.getChildAt(1)
            val behavior = (headerView.layoutParams as CoordinatorLayout.LayoutParams).behavior
            // Throws if the first child does not carry AddressesListBehavior.
            val addressListBehavior = behavior as AddressesListBehavior
            // For example, a height of 1000, a clamped list of 150 and a footer of 100 leave 750
            // for the child.
            val leftOverSpace = height - addressListBehavior.getClampedHeight() - footerView.measuredHeight
            val measureSpec = View.MeasureSpec.makeMeasureSpec(leftOverSpace, View.MeasureSpec.EXACTLY)
            child.measure(parentWidthMeasureSpec, measureSpec)
            return true
        }
        return false
    }
}

/*
 * A FrameLayout that, when laid out, places its single child at the center of the enclosing
 * Toolbar's measured size instead of its own bounds. It throws an IllegalStateException unless it
 * has exactly one child, and a ClassCastException when its parent is not a Toolbar.
 */
package com.zalmefen.chatDialogsImpl.android

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar

/**
 * Layout the child to be centered top-to-bottom and left-to-right relative to the parent [Toolbar]
 */
class CenterInToolbarLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        if (childCount != 1) {
            error("need only one children")
        }
        val child = getChildAt(0)
        val parent = parent as Toolbar
        // Subtracting left turns the Toolbar's center into this layout's coordinates. For example,
        // a Toolbar width of 400, left of 50 and child width of 100 give childLeft 100, so the
        // child spans 150 to 250 in Toolbar space, around 200.
        val childLeft = parent.measuredWidth / 2 - left - child.measuredWidth / 2
        val childRight = childLeft + child.measuredWidth
        val childTop = parent.measuredHeight / 2 - top - child.measuredHeight / 2
        val childBottom = childTop + child.measuredHeight
        child.layout(childLeft, childTop, childRight, childBottom)
    }
}

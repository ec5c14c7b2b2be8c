/*
 * Frame layout that asks its parent to stop intercepting touches when a finger goes down, lifts
 * that request when it goes up, and then dispatches each event normally.
 */
package com.zalmefen.torteDor.pages.filter.pages.map.android

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

class TouchableWrapperFrameLayout
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    // Keeps the parent from intercepting touches while a gesture is in progress
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Other actions, such as moves, pass through without changing the request.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> parent.requestDisallowInterceptTouchEvent(true)
            MotionEvent.ACTION_UP -> parent.requestDisallowInterceptTouchEvent(false)
        }
        return super.dispatchTouchEvent(event)
    }
}

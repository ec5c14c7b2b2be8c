/*
 * A FrameLayout that asks its parent to stop intercepting touches on finger down and allows
 * interception again on finger up, so views inside it receive the whole gesture.
 */
package com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

class TouchableWrapperFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle) {

    // Keeps the parent from intercepting the gesture until the finger is lifted
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_UP -> {
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        // Interception only changes for the parent. The event still reaches the children as usual.
        return super.dispatchTouchEvent(ev)
    }
}

package com.zalmefen.ixsaRaImpl.pages.wizardStep.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

class TouchableWrapperFrameLayout @JvmOverloads constructor(
       context: Context,
       attrs: AttributeSet? = null,
       defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

   // Keeps the parent from intercepting touches while a gesture on this view is in progress
   override fun dispatchTouchEvent(event: MotionEvent): Boolean {
       // Moves and other actions leave the parent's flag unchanged.
       when (event.action) {
           MotionEvent.ACTION_DOWN -> parent.requestDisallowInterceptTouchEvent(true)
           MotionEvent.ACTION_UP -> parent.requestDisallowInterceptTouchEvent(false)
       }
       // Dispatch itself is unchanged. Only the parent's interception is affected.
       return super.dispatchTouchEvent(event)
   }
}

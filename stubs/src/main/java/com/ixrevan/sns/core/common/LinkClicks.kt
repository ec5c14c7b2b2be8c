// Stand-in for the ixrevan SNS SDK's link helper (com.ixrevan.sns.core.common.setLinkClickListener; missing from the vendored
// SDK): a tapped link of a text goes to the listener (the screen's view model) instead of opening by itself.
package com.ixrevan.sns.core.common

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView

fun TextView.setLinkClickListener(listener: ((String) -> Unit)?) {
    movementMethod = object : LinkMovementMethod() {
        override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
            if (listener != null && event.action == MotionEvent.ACTION_UP) {
                val layout = widget.layout
                val x = event.x - widget.totalPaddingLeft + widget.scrollX
                val y = event.y.toInt() - widget.totalPaddingTop + widget.scrollY
                val offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x)
                val link = buffer.getSpans(offset, offset, URLSpan::class.java).firstOrNull()
                if (link != null) {
                    listener(link.url)
                    return true
                }
            }
            return super.onTouchEvent(widget, buffer, event)
        }
    }
}

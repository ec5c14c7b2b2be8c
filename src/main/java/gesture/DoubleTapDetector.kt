/*
 * Wraps an Android GestureDetector built in init. When that detector reports a double tap, the
 * callback records the tap's coordinates as the focus point and sets state to 1.
 */
package gesture

import android.annotation.SuppressLint
import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ViewConfiguration

/**
 * spanSlop defaults to twice the device's scaled touch slop, read from ViewConfiguration for the
 * given context.
 */
class DoubleTapDetector @SuppressLint("ExecutorRegistration") constructor(
    private val context: Context,
    private val spanSlop: Int = ViewConfiguration.get(context).scaledTouchSlop * 2,
    private val minSpan: Int = 0,
    private val listener: Listener
) {

    interface Listener

    companion object {


    }

    private var state: Int = 0
    private var enabled: Boolean = true
    private var active: Boolean = true

    private var focusX = 0f
    private var focusY = 0f

    private val gestureDetector: GestureDetector

    init {
        gestureDetector = GestureDetector(
            context,
            object : GestureDetector.SimpleOnGestureListener() {


                override fun onDoubleTap(e: MotionEvent): Boolean {
                    focusX = e.x
                    focusY = e.y


                    state = 1

                    // Returning true tells GestureDetector the double tap was handled.
                    return true
                }
            })
    }
}

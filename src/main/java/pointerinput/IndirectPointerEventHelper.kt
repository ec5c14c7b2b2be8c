/*
 * Turns Android MotionEvent data into the indirect-pointer model. It maps masked action codes to
 * event types and recovers the wrapped MotionEvent from an event. It also infers a dominant motion
 * axis by comparing the X and Y motion ranges of a touch-navigation device.
 */
package pointerinput

import android.view.InputDevice
import android.view.MotionEvent

internal object IndirectPointerEventHelper {
    @JvmStatic
    fun toIndirectPointerEventType(actionMasked: Int): IndirectPointerEventType {
        // Primary and secondary pointer downs both become Press, and both ups become Release.
        // Cancel, hover and every other action become Unknown.
        return when (actionMasked) {
            MotionEvent.ACTION_DOWN -> IndirectPointerEventType.Press
            MotionEvent.ACTION_POINTER_DOWN -> IndirectPointerEventType.Press
            MotionEvent.ACTION_UP -> IndirectPointerEventType.Release
            MotionEvent.ACTION_POINTER_UP -> IndirectPointerEventType.Release
            MotionEvent.ACTION_MOVE -> IndirectPointerEventType.Move
            else -> {
                IndirectPointerEventType.Unknown
            }
        }
    }

    @JvmStatic
    fun IndirectPointerEvent.getNativeEvent(): MotionEvent {
        // Works only for events built as IndirectPointerEventImpl; any other implementation makes
        // this cast throw ClassCastException.
        return (this as IndirectPointerEventImpl).nativeEvent
    }


    @JvmStatic
    fun computePrimaryDirectionalMotionAxis(motionEvent: MotionEvent): IndirectPointerEventPrimaryDirectionalMotionAxis {
        // Rejects events from other sources with IllegalArgumentException before any device range
        // is read.
        if (!motionEvent.isFromSource(InputDevice.SOURCE_TOUCH_NAVIGATION)) {
            throw IllegalArgumentException("MotionEvent must be a touch navigation source")
        }

        val inputDevice = motionEvent.device

        // A null device skips every range check and yields Unspecified.
        if (inputDevice != null) {
            val rangeX = inputDevice.getMotionRange(MotionEvent.AXIS_X)
            val rangeY = inputDevice.getMotionRange(MotionEvent.AXIS_Y)

            if (rangeX != null && rangeY == null) {
                return IndirectPointerEventPrimaryDirectionalMotionAxis.Horizontal
            }

            if (rangeY != null && rangeX == null) {
                return IndirectPointerEventPrimaryDirectionalMotionAxis.Vertical
            }

            if (rangeX != null && rangeY != null) {
                val xRange = rangeX.range
                val yRange = rangeY.range

                // An axis wins only when the other range is zero or its own range is at least five
                // times the other. For example, X 1000 and Y 150 give a ratio of about 6.7 and
                // Horizontal, while X 1000 and Y 300 give about 3.3 and fall through.
                if (xRange > yRange && (yRange == 0f || (xRange / yRange >= 5))) {
                    return IndirectPointerEventPrimaryDirectionalMotionAxis.Horizontal
                }

                if (yRange > xRange && (xRange == 0f || (yRange / xRange >= 5))) {
                    return IndirectPointerEventPrimaryDirectionalMotionAxis.Vertical
                }
            }
        }

        // Reached when neither range is reported, when the ranges are equal, or when neither range
        // reaches the five-to-one ratio.
        return IndirectPointerEventPrimaryDirectionalMotionAxis.Unspecified
    }
}

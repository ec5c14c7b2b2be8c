package pointerinput

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerId

/**
 * Describes a change in state for a given indirect pointer.
 *
 * @param id The [PointerId] to differentiate between pointers.
 * @param uptimeMillis The uptime in milliseconds of this change.
 * @param position The position of this pointer as an [Offset].
 * @param pressed `true` if the pointer is down.
 * @param pressure The pressure of the pointer.
 * @param previousUptimeMillis The last value of [uptimeMillis].
 * @param previousPosition The last value of [position].
 * @param previousPressed The last value of [pressed].
 */
class IndirectPointerInputChange internal constructor(
    val id: PointerId,
    val uptimeMillis: Long,
    val position: Offset,
    val pressed: Boolean,
    val pressure: Float,
    val previousUptimeMillis: Long,
    val previousPosition: Offset,
    val previousPressed: Boolean,
) {

    /**
     * Whether the change has been consumed.
     */
    var isConsumed: Boolean = false
        /**
         * Only consume() sets this and nothing resets it, so consumption is one-way.
         */
        private set

    /**
     * Marks this change as consumed.
     *
     * @see isConsumed to check whether the event has already been consumed.
     */
    fun consume() {
        // Idempotent; repeated calls leave the change consumed.
        isConsumed = true
    }


    /**
     * Includes the mutable isConsumed, so output for one change differs before and after
     * consume().
     */
    override fun toString(): String {
        return "IndirectPointerInputChange(" +
            "id=$id, " +
            "uptimeMillis=$uptimeMillis, " +
            "position=$position, " +
            "pressed=$pressed, " +
            "pressure=$pressure, " +
            "previousUptimeMillis=$previousUptimeMillis, " +
            "previousPosition=$previousPosition, " +
            "previousPressed=$previousPressed, " +
            "isConsumed=$isConsumed" +
            ")"
    }
}

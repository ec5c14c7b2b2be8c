/*
 * Holds the converted changes, event type, dominant axis and wrapped MotionEvent; construction
 * throws IllegalArgumentException when changes is empty.
 */
package pointerinput

import android.view.MotionEvent

internal class IndirectPointerEventImpl(
    override val changes: List<IndirectPointerInputChange>,
    private val type: IndirectPointerEventType,
    override val primaryDirectionalMotionAxis: IndirectPointerEventPrimaryDirectionalMotionAxis,
    val nativeEvent: MotionEvent
) : IndirectPointerEvent {
    init {
        require(changes.isNotEmpty()) {
            "changes cannot be empty"
        }
    }
}

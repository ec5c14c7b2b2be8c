package pointerinput

import androidx.compose.ui.input.pointer.PointerEventPass

/**
 * Implementations must also satisfy the extended node interface; these two callbacks come on top
 * of it.
 */
interface IndirectPointerEventHandler : androidx.compose.ui.node.g_2 {
    /**
     * Processes the [IndirectPointerEvent] in the given pass.
     *
     * @param event the event to be processed.
     * @param pass the [PointerEventPass] in which the event is dispatched.
     */
    fun onIndirectPointerEvent(
        event: IndirectPointerEvent,
        pass: PointerEventPass
    )

    /**
     * Called when the handling of [IndirectPointerEvent]s should be cancelled.
     */
    fun onPointerInputCancelled()
}

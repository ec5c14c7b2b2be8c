package pointerinput

/**
 * getNativeEvent only works on IndirectPointerEventImpl; other implementations fail its cast.
 */
interface IndirectPointerEvent {
    /**
     * The [IndirectPointerInputChange]s of this event.
     */
    val changes: List<IndirectPointerInputChange>

    /**
     * The primary motion axis of the event, if available.
     */
    val primaryDirectionalMotionAxis: IndirectPointerEventPrimaryDirectionalMotionAxis
}

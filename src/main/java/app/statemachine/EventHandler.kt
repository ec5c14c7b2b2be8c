package app.statemachine

/**
 * Processes events from an external source (e.g. a movement of the mouse might result in a 'moveMouse'
 * event being sent to this object to be processed.)
 *
 * [handleEvent] processes requests by updating the state machine's state and performing or forwarding
 * side effects that describe the necessary operations
 * from the state machine e.g. In the case of the mouse moving event from the above example, a MouseEventHandler
 * for an editing state machine might handle this event by updating the model onto which the mouse
 * pointer is pointing to.
 *
 * Note: All events are processed synchronously. State machines may use lightweight threads, such as
 * Kotlin coroutines, to process asynchronous requests and cause asynchronous events to occur.
 */
fun interface EventHandler<EventType : Event, StateType: State> {
    /**
     * For the machine from createStateMachine, this returns only after the side effect handler has
     * finished with the event's side effects.
     */
    suspend fun handleEvent(event: EventType)
}

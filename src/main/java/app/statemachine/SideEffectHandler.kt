package app.statemachine

/**
 * Executes side effect logic specified by the side effects sequence of the most recent transition.
 *
 * Side effects are logic that should be performed in response to a new state or transition (e.g. navigate
 * to the selected screen) or functionality external to the state machine should apply side effects
 * to the state machine (e.g. a network connection loss that is represented by the EventHandler interface)
 */
interface SideEffectHandler<StateType : State, EventType : Event, SideEffectType : SideEffect> {
    /**
     * Handle the most recent sequence of side effects
     *
     * @param details encapsulates the result of the most recent event processed and is aligned with
     * the latest side effects to handle (i.e. the sideEffects field in details whose state processed
     * the event that produced those side effects).
     */
    suspend fun handleSideEffects(
        details: TransitionDetails<out StateType, out EventType, out SideEffectType>
    )
}

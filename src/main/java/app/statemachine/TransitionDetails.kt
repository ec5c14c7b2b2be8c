package app.statemachine

/**
 * (State, Event) to Transition pair.
 */
data class TransitionDetails<StateType : State, EventType : Event,SideEffectType: SideEffect>(
    /**
     * The updated state as a result of the transition (same as stateBeforeChange,
     * if there was no change in state)
     */
    val resultState: StateType,

    /**
     * The state at the moment just before the 'event' was processed
     */
    val stateBeforeChange: StateType,

    /**
     * The sequence of side effects associated with the transition
     */
    val sideEffects: List<SideEffectType> ,

    /**
     * The event that caused the transition to occur
     */
    val event: EventType,
)

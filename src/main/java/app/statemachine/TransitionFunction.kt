package app.statemachine

/**
 * Encodes the 'transition logic' of the state machine i.e. which state and/or sideEffects should
 * result from an (state, event) pair. The resulting sideEffects should not be performed in the
 * transition function directly.
 * For example, a transition function might perform the following, for the (state, event)
 * pair ('eating', 'timeFlies'): result in the 'hungry' state, and forward the 'getFood' side effect
 * so that some (external) piece of code can deliver food to the state machine (see the
 * SideEffectHandler interface).
 */
fun interface TransitionFunction<StateType : State, EventType : Event, SideEffectType : SideEffect> {
    /**
     * Returning null means the event has no effect. The machine then logs a warning and invokes no
     * side effect handler.
     */
    fun transition(
        state: StateType,
        event: EventType
    ): Transition2<StateType, SideEffectType>?
}

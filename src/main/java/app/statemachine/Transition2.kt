package app.statemachine

/**
 * Defines the expected output of a transition function and uses [StateType], and [SideEffectType]
 */
interface Transition2<StateType : State, SideEffectType : SideEffect> {
    /**
     * The state result of a (state, event) pair i.e. by applying some event e to a state s, result in
     * the [state] field.
     */
    val state: StateType?

    /**
     * The sequence of side effects result of a (state, event) pair
     */
    val sideEffects: List<SideEffectType>
}

package app.statemachine

import com.zalmefen.utils.AppLogger

/**
 * Usage:
 *
 * sealed interface MyEvent : Event {
 *     data object EventTypeA : MyEvent
 *     data object EventTypeB : MyEvent
 * }
 *
 * sealed interface MyState : State {
 *     data object StateTypeA : MyState
 *     data object StateTypeB : MyState
 * }
 *
 * sealed interface MySideEffect : SideEffect {
 *     data object SideEffectA : MySideEffect
 *     data object SideEffectB : MySideEffect
 * }
 *
 * val transitionFunction = TransitionFunction<MyState, MyEvent, MySideEffect> { state, event ->
 *     when (state) {
 *         is StateTypeA -> when (event) {
 *             is EventTypeA -> transitionTo(StateTypeB, SideEffectA)
 *             is EventTypeB -> null // No change.
 *         }
 *         is StateTypeB -> when (event) {
 *             is EventTypeA -> transitionTo(StateTypeA, SideEffectB)
 *             is EventTypeB -> transitionTo(StateTypeA)
 *         }
 *     }
 * }
 *
 * val sideEffectHandler = SideEffectHandler<MyState, MyEvent, MySideEffect> { details ->
 *     details.sideEffects.forEach { sideEffect ->
 *         when (sideEffect) {
 *             is SideEffectA -> launch {
 *                 doSomething()
 *             }
 *             is SideEffectB -> Analytics.reportSomething()
 *         }
 *     }
 * }
 *
 */

/**
 * Returns an instance that implements the [EventHandler] interface as well as the state machine logic
 * Internally, the instance keeps track of the current state (managed through the `state` submission). The
 * instance processes the 'stream' of events that it receives by changing the state to the 'state'
 * component of the [Transition2] object produced by the transition function and executes any
 * side effects forwarded from that [Transition2]
 *
 * Events are guaranteed to be processed sequentially i.e. that a new event is only processed after
 * all side effects from the previous (most recent) event occur.
 *
 * @param tag Used for logging purposes.
 * @param message Prefix of the logged messages.
 */
fun <StateType : State, EventType : Event, SideEffectType : SideEffect> createStateMachine(
    initState: StateType,
    transitionFunction: TransitionFunction<StateType, EventType, SideEffectType>,
    sideEffectHandler: SideEffectHandler<StateType, EventType, SideEffectType>,
    tag: String,
    message: String
): EventHandler<EventType, StateType> {

    // The state lives only in this object's private field. Each createStateMachine call starts its
    // own copy at initState.
    val machine = object :
        EventHandler<EventType, StateType> {
        private var state: StateType = initState


        override suspend fun handleEvent(event: EventType) {
            // The transition is computed from the state before any update. The names are captured
            // here so the log reports the old state.
            val transition = transitionFunction.transition(state, event)
            val eventName = event::class.simpleName
            val stateName = state::class.simpleName
            if (transition != null) {
                val newState = transition.state
                // A null state in a non-null transition keeps the current state but still runs its
                // side effects, with resultState equal to stateBeforeChange.
                if (newState != null) {
                    val oldState = state
                    // The state is assigned before the side effects run, so the handler, and any
                    // handleEvent call made from inside it, already sees the new state.
                    state = newState
                    val details = TransitionDetails(
                        state,
                        oldState,
                        transition.sideEffects,
                        event
                    )
                    val newStateName = state::class.simpleName
                    val sideEffects = transition.sideEffects.map { se ->
                        se::class.simpleName
                    }.joinToString(", ")

                    AppLogger.info(
                        this,
                        "$message: event='$eventName', state='$stateName'->'$newStateName', " +
                                "sideEffects=[$sideEffects]. ",
                        tag
                    )
                    // This call is awaited, so handleEvent returns only when the handler finishes.
                    sideEffectHandler.handleSideEffects(details)
                } else {
                    val oldState = state
                    val details = TransitionDetails(
                        oldState,
                        oldState,
                        transition.sideEffects,
                        event
                    )
                    val sideEffects = transition.sideEffects.map { se ->
                        se::class.simpleName
                    }.joinToString(", ")

                    AppLogger.info(
                        this,
                        "$message: event='$eventName'," +
                                "sideEffects=[$sideEffects]. ",
                        tag
                    )
                    sideEffectHandler.handleSideEffects(details)
                }



            } else {
                // A null transition changes nothing and runs no side effects. Only this warning is
                // logged.
                AppLogger.warn(
                    this,
                    "$message warning: event '$eventName', had no effect on state '$stateName'.",
                    tag
                )
            }
        }
    }
    return machine
}

// A convenience function for creating transition instances.
fun <StateType : State, SideEffectType : SideEffect> transitionTo(
    toState: StateType,
    vararg sideEffect: SideEffectType
): Transition2<StateType, SideEffectType> {
    // Each call copies the vararg array into a new list. With no side effects the list is empty,
    // and the state here is never null.
    return object :
        Transition2<StateType, SideEffectType> {
        override val state = toState
        override val sideEffects: List<SideEffectType> = sideEffect.toList()
    }
}

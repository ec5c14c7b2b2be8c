package app.statemachine

/**
 * A side effect that a transition of a state machine made by [createStateMachine] asks for.
 */
interface SideEffect

package app.statemachine

/**
 * A state of a state machine made by [createStateMachine].
 */
interface State

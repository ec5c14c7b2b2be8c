package app.statemachine

/**
 * An event that a state machine made by [createStateMachine] handles.
 */
interface Event

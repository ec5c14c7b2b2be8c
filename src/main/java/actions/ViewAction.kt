package actions

/**
 * One-shot action a controller sends to its view.
 */
interface ViewAction

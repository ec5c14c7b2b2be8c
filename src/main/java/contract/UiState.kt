package contract

/** A state of a compose screen (the type argument of the demo's host activity). */
interface UiState

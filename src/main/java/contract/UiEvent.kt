package contract

/** An event of a compose screen (the type argument of the demo's host activity). */
interface UiEvent

package app.increment

/** Clicks of the demo's increment page. */
sealed class IncrementEvent {
    data object IncrementClickEvent : IncrementEvent()
    data object DecrementClickEvent : IncrementEvent()
    data object GoToDialogsClickEvent : IncrementEvent()
}

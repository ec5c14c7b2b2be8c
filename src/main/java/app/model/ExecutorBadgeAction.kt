package app.model

/** The button of a badge: its label and the page it opens. */
data class ExecutorBadgeAction(
    val title: String,
    val url: String
)

package app.increment

/** State of the increment page: the stored number. */
data class IncrementUiData(
    val number: Int,
)

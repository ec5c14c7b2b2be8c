package entity

/** A reason the customer can give for a task left undone. */
data class UndoneReason(
    val id: Long,
    val text: String,
)

package subscriptions

/** A metro station of the executor's subscription list, and whether it is chosen. */
data class MetroSubscriptionEntity(
    val id: Long,
    val name: String,
    val color: String,
    val selected: Boolean,
)

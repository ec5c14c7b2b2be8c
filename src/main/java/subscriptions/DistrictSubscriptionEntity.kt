package subscriptions

/** A district of the executor's subscription list, and whether it is chosen. */
data class DistrictSubscriptionEntity(
    val id: Long,
    val name: String,
    val selected: Boolean,
)

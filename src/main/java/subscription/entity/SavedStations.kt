package subscription.entity

/**
 * Ids of the metro stations the user is subscribed to.
 */
data class SavedStations(
    val stationIds: Set<Long>,
)

package app.task.entity

/**
 * Offered tasks info entity.
 */
data class OfferedTasksInfoEntity(
    val lastOfferedTask: LastOfferedTask?,
    val notViewedCount: Int,
    val lastOfferHidden: Boolean,
    val moreNotViewedOffers: Boolean
)

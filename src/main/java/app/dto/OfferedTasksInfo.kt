package app.dto

import dh.c_2

/**
 * Only lastOfferedTask may be null; the count and both flags are non-null.
 */
data class OfferedTasksInfo(
    @c_2("LastOfferedTask") val lastOfferedTask: LastOfferedTaskDTO?,
    @c_2("NotViewedCount") val notViewedCount: Int,
    @c_2("LastOfferHidden") val lastOfferHidden: Boolean,
    @c_2("MoreNotViewedOffers") val moreNotViewedOffers: Boolean
) {
    override fun toString(): String =
        "OfferedTasksInfoResultDTO(lastOfferedTaskDTO=$lastOfferedTask, notViewedCount=$notViewedCount, " +
            "lastOfferHidden=$lastOfferHidden, moreNotViewedOffers=$moreNotViewedOffers)"
}

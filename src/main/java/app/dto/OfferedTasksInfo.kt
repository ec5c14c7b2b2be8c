/*
 * Summary of offered tasks read by Gson: the last offered task, which may be null, a count of
 * offers not yet viewed, and two flags.
 */
package app.dto

import com.google.gson.annotations.SerializedName
data class OfferedTasksInfo(
    @SerializedName("LastOfferedTask") val lastOfferedTask: LastOfferedTaskDTO?,
    @SerializedName("NotViewedCount") val notViewedCount: Int,
    @SerializedName("LastOfferHidden") val lastOfferHidden: Boolean,
    @SerializedName("MoreNotViewedOffers") val moreNotViewedOffers: Boolean
) {
    /**
     * The nested task prints through its own toString, or as null.
     */
    override fun toString(): String =
        "OfferedTasksInfoResultDTO(lastOfferedTaskDTO=$lastOfferedTask, notViewedCount=$notViewedCount, " +
            "lastOfferHidden=$lastOfferHidden, moreNotViewedOffers=$moreNotViewedOffers)"
}

/*
 * Holds a Gson-mapped trial status: time left in milliseconds, offers remaining, and the Category
 * key read into category.
 */
package api.dto3

import com.google.gson.annotations.SerializedName

data class TrialStatisticsDTO(
        @SerializedName("RemainInMilliseconds") val remainInMilliseconds: Long,
        @SerializedName("OfferRemainCount") val offerRemainCount: Int,
        @SerializedName("Category") val category: Long
)

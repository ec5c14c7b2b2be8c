/*
 * Pairs an offer id with its status code; TaskInfo nests it.
 */
package app.chat.dto

import com.google.gson.annotations.SerializedName

data class OfferInfo(

    @SerializedName("OfferId")
    val offerId: Int,

    @SerializedName("StatusCode")
    val statusCode: Int
)

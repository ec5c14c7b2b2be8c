package solutions

import com.google.gson.annotations.SerializedName

/** Body choosing an offer's author as the executor, with the offer's terms as the customer saw them. */
data class DraneZaRequest(
    @SerializedName("OfferId")
    val offerId: Long,
    @SerializedName("OfferText")
    val offerText: String,
    @SerializedName("OfferPrice")
    val offerPrice: Int,
    @SerializedName("OfferFeesAmount")
    val offerFeesAmount: Float?,
    @SerializedName("IsSbr")
    val isSbr: Boolean,
    @SerializedName("OfferVersion")
    val offerVersion: Int
)

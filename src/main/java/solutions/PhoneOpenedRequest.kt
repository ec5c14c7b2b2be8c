package solutions

import com.google.gson.annotations.SerializedName

/** Body of the notice that the executor's phone of an offer was opened. */
data class PhoneOpenedRequest(
    @SerializedName("OfferId") val offerId: Long
)

package solutions

import com.google.gson.annotations.SerializedName

/** Body of the notice that the chat of an offer was opened. */
data class ChatOpenedRequest(
    @SerializedName("OfferId") val offerId: Long
)

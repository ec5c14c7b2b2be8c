package solutions

import com.google.gson.annotations.SerializedName

/** Body of the call by which an executor deletes an offer. */
data class DeleteByExecutorRequestDTO(
    @SerializedName("OfferId") val offerId: Long
)

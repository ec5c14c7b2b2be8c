package solutions

import com.google.gson.annotations.SerializedName

/** Body choosing the offer's author as executor and finishing the task at once. */
data class DraneZaAndFinishRequest(
    @SerializedName("SolutionId")
    val solutionId: Long,
    @SerializedName("IsApprove")
    val isApprove: Boolean,
    @SerializedName("OfferVersion")
    val offerVersion: Int
)

package solutions

import com.google.gson.annotations.SerializedName

/** Answer to accepting a contacts request: a message, or the recharge needed when the balance is short. */
data class AcceptContactsResponse(
    @SerializedName("Message")
    val message: String?,
    @SerializedName("Recharge")
    val recharge: RechargeDataDTO?
)

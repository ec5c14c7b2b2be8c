package api.dto3

import com.google.gson.annotations.SerializedName
/**
 * This is ActivateTrialResponseDTO plus resultCode; packageId and rechargeData are sent with the
 * codes that need them (1009, 3050) and are read only then.
 */
data class CreatedZendaLixDTO (
    @SerializedName("ResultCode")
    val resultCode: Long,
    @SerializedName("Id")
    val packageId: Long,
    @SerializedName("RechargeData")
    val rechargeData: RechargeDataDTO,
    @SerializedName("Message")
    val message: String,
    @SerializedName("Title")
    val title: String
)

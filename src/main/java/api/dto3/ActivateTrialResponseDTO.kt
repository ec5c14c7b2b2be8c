package api.dto3

import com.google.gson.annotations.SerializedName
/**
 * packageId and rechargeData may be null; message and title are non-null.
 */
data class ActivateTrialResponseDTO(
    @SerializedName("Id")  val packageId: Long?,
    @SerializedName("RechargeData") val rechargeData: RechargeDataDTO,
    @SerializedName("Message") val message: String,
    @SerializedName("Title") val title: String
)

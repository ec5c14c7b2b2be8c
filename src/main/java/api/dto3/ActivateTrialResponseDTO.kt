package api.dto3

import com.google.gson.annotations.SerializedName
/**
 * packageId may be null; rechargeData is sent with the codes that need it (1009, 3050) and is read
 * only then; message and title are non-null.
 */
data class ActivateTrialResponseDTO(
    @SerializedName("Id")  val packageId: Long?,
    @SerializedName("RechargeData") val rechargeData: RechargeDataDTO,
    @SerializedName("Message") val message: String,
    @SerializedName("Title") val title: String
)

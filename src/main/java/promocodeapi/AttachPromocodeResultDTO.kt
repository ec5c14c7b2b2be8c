package promocodeapi

import com.google.gson.annotations.SerializedName

/** The commission an attached promocode gives: a percent, and a minimum in roubles if any. */
data class AttachPromocodeResultDTO(
    @SerializedName("CommissionPercent")
    val commissionPercent: Int,
    @SerializedName("CommissionMinRub")
    val commissionMinRub: Int?
)

package api.dto3

import com.google.gson.annotations.SerializedName

/**
 * A missing ObjectId, ObjectType or Amount reads as 0.
 */
data class RechargeDataDTO(
        @SerializedName("ObjectId") val objectId: Long,
        @SerializedName("ObjectType") val objectType: Int,
        @SerializedName("Amount") val amount: Int
)

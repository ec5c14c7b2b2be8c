package api.dto2

import com.google.gson.annotations.SerializedName

/** Body of the districts subscription. */
data class PostDistrictSubscriptionsRequest(
    @SerializedName("Type") val type: Int,
    @SerializedName("DistrictIds") val districtIds: List<Long>
)

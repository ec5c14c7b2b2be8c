package api.dto2

import com.google.gson.annotations.SerializedName

/** Body of the metro stations subscription. */
data class PostMetroSubscriptionsRequest(
    @SerializedName("Type") val type: Int,
    @SerializedName("StationIds") val stationIds: List<Long>
)

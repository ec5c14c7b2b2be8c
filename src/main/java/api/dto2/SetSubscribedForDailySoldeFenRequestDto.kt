/*
 * Request body whose one flag Gson writes under the key subscribed, so it has the same JSON shape
 * as SetSubscribedToNewsAndAdsRequestDto.
 */
package api.dto2

import com.google.gson.annotations.SerializedName
data class SetSubscribedForDailySoldeFenRequestDto(
    @SerializedName("subscribed")
    val dailySoldeFenSubscribed: Boolean
) {
    /**
     * Prints dailySoldeFenSubscribed under the shorter label isSubscribed.
     */
    override fun toString() =
        "SetSubscribedForDailySoldeFenRequestDTO(isSubscribed=$dailySoldeFenSubscribed)"
}

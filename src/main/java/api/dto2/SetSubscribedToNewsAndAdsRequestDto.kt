/*
 * Wraps one flag that Gson writes under the key subscribed.
 */
package api.dto2

import com.google.gson.annotations.SerializedName
data class SetSubscribedToNewsAndAdsRequestDto(
    @SerializedName("subscribed")
    val newsAndAdsSubscribed: Boolean,
) {
    /**
     * Labels the flag subscribed, the same as its JSON key.
     */
    override fun toString() =
        "SetSubscribedToNewsAndAdsRequestDTO(subscribed=$newsAndAdsSubscribed)"
}

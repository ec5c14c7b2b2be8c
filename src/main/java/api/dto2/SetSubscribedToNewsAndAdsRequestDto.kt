package api.dto2

import dh.c_2

data class SetSubscribedToNewsAndAdsRequestDto(
    @c_2("subscribed")
    val newsAndAdsSubscribed: Boolean,
) {
    /**
     * Prints newsAndAdsSubscribed under the shorter label subscribed.
     */
    override fun toString() =
        "SetSubscribedToNewsAndAdsRequestDTO(subscribed=$newsAndAdsSubscribed)"
}

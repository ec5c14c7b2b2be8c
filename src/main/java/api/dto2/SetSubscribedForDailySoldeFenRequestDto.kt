package api.dto2

import dh.c_2

data class SetSubscribedForDailySoldeFenRequestDto(
    @c_2("subscribed")
    val dailySoldeFenSubscribed: Boolean
) {
    /**
     * Prints dailySoldeFenSubscribed under the shorter label isSubscribed.
     */
    override fun toString() =
        "SetSubscribedForDailySoldeFenRequestDTO(isSubscribed=$dailySoldeFenSubscribed)"
}

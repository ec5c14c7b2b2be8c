package eb0

import dh.c_2

/**
 * Same shape as the district request; stationsIds pairs with the "stations" key.
 */
data class PostMetroSubscriptionsRequestDTO(
    @c_2("subscriptionType") val subscriptionType: Int,
    @c_2("stations") val stationsIds: List<Long>
)

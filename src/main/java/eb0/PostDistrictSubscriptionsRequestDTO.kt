package eb0

import dh.c_2

/**
 * Keys here are lowercase, unlike the capitalized response keys; districtsIds pairs with
 * "districts".
 */
data class PostDistrictSubscriptionsRequestDTO(
    @c_2("subscriptionType") val subscriptionType: Int,
    @c_2("districts") val districtsIds: List<Long>
)

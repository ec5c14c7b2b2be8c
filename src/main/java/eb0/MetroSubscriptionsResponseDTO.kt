package eb0

import dh.c_2

/**
 * Both fields are nullable, so callers must handle a missing list or type.
 */
data class MetroSubscriptionsResponseDTO(
    @c_2("Items") val items: List<MetroStation>?,
    @c_2("SubscriptionType") val subscriptionType: Int?
)

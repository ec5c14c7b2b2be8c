/*
 * Carries metro subscriptions as a nullable item list and a nullable subscription kind from its
 * own nested enum.
 */
package com.zalmefen.network.domain.users.entities

import subscriptions.MetroSubscriptionEntity

data class MetroSubscriptionsResponseEntity(
        val items: List<MetroSubscriptionEntity>?,
        val subscriptionType: SubscriptionType?
) {

    /**
     * This enum is separate from the district one, so values of the two cannot be mixed without
     * converting.
     */
    enum class SubscriptionType {
        UNKNOWN,
        NONE,
        SELECTIVE,
        FULL
    }

}

/*
 * Carries district subscriptions as a nullable item list plus a nullable subscription kind, which
 * the enum below names.
 */
package com.zalmefen.network.domain.users.entities

import subscriptions.DistrictSubscriptionEntity

data class DistrictSubscriptionsResponseEntity(
        val items: List<DistrictSubscriptionEntity>?,
        val subscriptionType: SubscriptionType?
) {

    /**
     * Both the field and its values may be absent, so callers must handle null apart from UNKNOWN.
     */
    enum class SubscriptionType {
        UNKNOWN,
        NONE,
        SELECTIVE,
        FULL
    }

}

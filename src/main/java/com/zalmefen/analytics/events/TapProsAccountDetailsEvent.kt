/*
 * Describes one analytics event, sent to the Huawei and Firebase systems, that records a pro's
 * account details together with a task id. The getters return a name, a target list and a
 * parameter map that are all fixed when the object is built. The verification status is sent as
 * the enum's number rather than its name.
 */
package com.zalmefen.analytics.events

import analytics.AnalyticsEvent
import com.zalmefen.analytics.AnalyticSystemsType

class TapProsAccountDetailsEvent(
    private val userId: Long,
    private val offerPriceRaw: Int,
    private val badgesCount: Int,
    private val userValidationStatus: UserValidationStatusType,
    private val positiveCommentsCount: Int,
    private val negativeCommentsCount: Int,
    private val taskId: Long,
) : AnalyticsEvent() {
    override fun getEventName(): String {
        return eventName
    }

    override fun getAnalyticSystems(): List<AnalyticSystemsType> {
        return analyticSystems
    }

    override fun getParams(): Map<String, Any> {
        return params
    }

    /**
     * These initializers run during construction after the constructor properties are stored, so
     * params reads the passed values even though it is declared below the getters.
     */
    private val eventName = "tap_pros_account_details"
    private val analyticSystems = listOf(AnalyticSystemsType.HUAWEI, AnalyticSystemsType.FIREBASE,)
    private val params = mapOf(
        "prosId" to userId,
        "budget" to offerPriceRaw,
        "badges_count" to badgesCount,
        "verified" to userValidationStatus.value,
        "positive_comments" to positiveCommentsCount,
        "negative_comments" to negativeCommentsCount,
        "taskId" to taskId,
    )

    /**
     * The value is what goes into the "verified" parameter: 1 for VERIFIED, 0 for UNVERIFIED.
     */
    enum class UserValidationStatusType(val value: Int) {
        VERIFIED(value = 1),
        UNVERIFIED(value = 0),
    }
}

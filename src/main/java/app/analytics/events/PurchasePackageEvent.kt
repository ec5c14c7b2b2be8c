/*
 * Describes a package purchase as an analytics event for AppMetrica only.
 */
package app.analytics.events

import com.zalmefen.analytics.ActionOrigin
import com.zalmefen.analytics.AnalyticSystemsType
import com.zalmefen.analytics.Currency
import com.zalmefen.analytics.PackDuration
import com.zalmefen.analytics.PackType

class PurchasePackageEvent(
    paymentMethod: String,
    value: Int,
    daysCount: Int,
    actionOrigin: ActionOrigin,
    packType: PackType,
    packDuration: PackDuration,
    solutionUuid: String?,
    taskId: Long?,
    currency: Currency
) : AnalyticsEvent() {

    private val eventName = "purchase_package"

    private val analyticsSystems = listOf(AnalyticSystemsType.APPMETRICA)

    override val systems: List<AnalyticSystemsType>
        get() = analyticsSystems

    override val name: String
        get() = eventName

    /**
     * Built once at construction because the constructor parameters are not kept as properties.
     * value is widened to Long, and packDuration is reported through toString() while the other
     * enums use their value property. solution_temp_id is the hash of solutionUuid, or 0 when it
     * is null, so a missing uuid and one hashing to 0 look the same. task_id is kept as a key even
     * when taskId is null.
     */
    override val params: Map<String, Any?> = mapOf(
            "value" to value.toLong(),
            "currency" to currency.value,
            "days_count" to daysCount,
            "origin" to actionOrigin.value,
            "purchase_type" to packType.value,
            "pack_type" to packDuration.toString(),
            "payment_type" to paymentMethod,
            "solution_temp_id" to (solutionUuid?.hashCode() ?: 0),
            "task_id" to taskId,
        )
}

/*
 * Describes the task_published event sent to AppMetrica. The constructor arguments are not kept as
 * fields; they are only copied into the parameter map.
 */
package app.analytics.events

import com.zalmefen.analytics.AnalyticSystemsType
import com.zalmefen.analytics.PaymentType
import com.zalmefen.analytics.TaskOrigin

internal class TaskPublishedEvent(
    taskId: Long,
    payment: PaymentType,
    origin: TaskOrigin?,
    taskGuid: String,
    subcategoryCode: String,
    subcategoryId: Long
) : AnalyticsEvent() {
    override val name: String = "task_published"
    /**
     * Payment and origin are reported by their value property, and a null origin gives a null
     * entry. subcategoryCode is sent under the subcategory_name key.
     */
    override val params: Map<String, Any?> = mapOf(
        "task_id" to taskId,
        "payment_type" to payment.value,
        "origin" to origin?.value,
        "task_guid" to taskGuid,
        "subcategory_name" to subcategoryCode,
        "subcategory_id" to subcategoryId
    )
    override val systems: List<AnalyticSystemsType> = listOf(AnalyticSystemsType.APPMETRICA)
}

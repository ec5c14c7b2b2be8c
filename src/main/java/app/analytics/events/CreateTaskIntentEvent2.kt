/*
 * Reports an intent to create a task to AppMetrica as create_task_intent, carrying only the origin
 * of that intent.
 */
package app.analytics.events

import com.zalmefen.analytics.AnalyticSystemsType
import com.zalmefen.analytics.TaskOrigin

class CreateTaskIntentEvent2(
    private val origin: TaskOrigin
) : AnalyticsEvent() {

    private val analyticSystems = listOf(
        AnalyticSystemsType.APPMETRICA
    )

    private val eventName = "create_task_intent"

    /**
     * The TaskOrigin is sent as its value property under the key origin.
     */
    private val parameters: Map<String, Any?> = mapOf(
        "origin" to origin.value
    )

    override val systems: List<AnalyticSystemsType> get() = analyticSystems

    override val name: String get() = eventName

    override val params: Map<String, Any?> get() = parameters
}

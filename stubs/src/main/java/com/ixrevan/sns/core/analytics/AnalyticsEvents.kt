// Stand-ins for the ixrevan SNS SDK's analytics event and its sender (the vendored files import them from the scrambled
// packages qf and rf; missing from the vendored SDK): an event as the SDK's event builder makes it, and what the SDK's
// analytics queue hands its batches to.
package com.ixrevan.sns.core.analytics

data class AnalyticsEvent(
    val identifier: String,
    val timestamp: String,
    val payload: Map<String, String>?,
)

interface EventSender {
    suspend fun send(events: List<AnalyticsEvent>)
}

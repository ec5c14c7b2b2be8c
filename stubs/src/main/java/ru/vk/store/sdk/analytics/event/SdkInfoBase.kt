// Stand-in for the RuStore SDK's analytics event base (ru.vk.store.sdk.analytics.event.SdkInfoBase).
package ru.vk.store.sdk.analytics.event

/** An SDK event sent to RuStore's analytics service: its name and its properties. */
abstract class SdkInfoBase(
    val name: String,
    val properties: Map<String, String>,
)

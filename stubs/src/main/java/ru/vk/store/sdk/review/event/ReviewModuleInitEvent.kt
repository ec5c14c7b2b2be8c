// Stand-in for the RuStore review SDK's start event (ru.vk.store.sdk.review.event.ReviewModuleInitEvent).
package ru.vk.store.sdk.review.event

import ru.vk.store.sdk.analytics.event.SdkInfoBase

/** Sent when a review manager is made: which SDK, which version, for which kind of app. */
class ReviewModuleInitEvent(
    val sdkName: String,
    val sdkVersion: String,
    val sdkType: String,
) : SdkInfoBase(
    name = "reviewModuleInit",
    properties = mapOf("sdkName" to sdkName, "sdkVersion" to sdkVersion, "sdkType" to sdkType),
)

/*
 * Creates a review manager and, on every call, first posts a module init analytics event. The
 * event carries the review module id, its version and the SDK type read from internalConfig, or
 * from a default SdkInfo when no config is given.
 */
package ru.vk.store.sdk.review

import android.content.Context
import ru.vk.store.sdk.review.event.ReviewModuleInitEvent
import ru.vk.store.sdk.analytics.AnalyticsEventProvider
import app.sdk.info.SdkInfo

public object ReviewManagerFactory {
    public fun createManager(
        context: Context,
        internalConfig: Map<String, Any>? = null
    ): RuStoreReviewManager {
        val type = (internalConfig?.let { SdkInfo.fromMap(it) } ?: SdkInfo()).sdkType
        AnalyticsEventProvider.postEvent(
            context = context,
            applicationId = context.packageName,
            analyticsEvent = ReviewModuleInitEvent(
                "ru.rustore.sdk:review",
                "0.1.6",
                type
            )
        )
        // The manager gets the application context, so it holds no reference to the caller's
        // activity.
        return RuStoreReviewManager(
            context = context.applicationContext
        )
    }
}

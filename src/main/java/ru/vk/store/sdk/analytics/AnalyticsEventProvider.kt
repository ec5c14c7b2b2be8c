/*
 * Sends one analytics event to a service inside RuStore by binding to it. postEvent splits an
 * SdkInfoBase into its name and properties and passes them to postAnalyticsEvent. That method
 * resolves the service component and binds with an AnalyticsServiceConnection, which delivers the
 * event and then unbinds.
 */
package ru.vk.store.sdk.analytics

import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import ru.rustore.sdk.core.util.RuStoreUtils
import ru.rustore.sdk.core.util.getRuStoreServiceComponent
import ru.rustore.sdk.core.util.unbindServiceSafely
import ru.vk.store.sdk.analytics.event.SdkInfoBase

internal object AnalyticsEventProvider {
    fun postEvent(
        context: Context,
        applicationId: String,
        analyticsEvent: SdkInfoBase
    ) {
        postAnalyticsEvent(
            context,
            applicationId,
            analyticsEvent.name,
            analyticsEvent.properties
        )
    }

    fun postAnalyticsEvent(
        context: Context,
        applicationId: String,
        eventName: String,
        eventData: Map<String, String>,
    ) {
        // When RuStore is not installed, the event is dropped without any callback.
        if (!RuStoreUtils.isRuStoreInstalled(context)) {
            return
        }
        val intent = Intent("ru.vk.store.provider.analytics.RemoteAnalyticsProvider")
        val serviceInfo = context.packageManager
                .queryIntentServices(intent, 0).getRuStoreServiceComponent()
        // If no installed service answers this action, nothing is bound and the event is lost.
        if (serviceInfo != null) {
            intent.component = serviceInfo
            // The connection unbinds itself once the event is delivered or has failed.
            lateinit var connection: ServiceConnection
            // The variable is declared lateinit first so that both callbacks can refer to the
            // connection they belong to. They run only after bindService, when it is already
            // assigned.
            connection = AnalyticsServiceConnection(
                applicationId = applicationId,
                eventName = eventName,
                eventData = eventData,
                onSuccess = { context.unbindServiceSafely(connection) },
                onError = { context.unbindServiceSafely(connection) }
            )
            // BIND_AUTO_CREATE starts the service if it is not running. The outcome is reported
            // only through the connection's callbacks.
            context.bindService(intent, connection, Context.BIND_AUTO_CREATE)
        }
    }
}

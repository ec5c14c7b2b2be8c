/*
 * Delivers one prepared event once the analytics service is bound. It wraps the binder as
 * RemoteAnalyticsService and sends the event data as a Bundle together with a callback. The remote
 * result, any thrown exception and a disconnect all end in onSuccess or onError.
 */
package ru.vk.store.sdk.analytics

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import ru.vk.store.provider.analytics.RemoteAnalyticsCallback
import ru.vk.store.provider.analytics.RemoteAnalyticsService
import ru.rustore.sdk.core.exception.RuStoreException

internal class AnalyticsServiceConnection(
    private val applicationId: String,
    private val eventName: String,
    private val eventData: Map<String, String>,
    private val onSuccess: () -> Unit,
    private val onError: (error: RuStoreException) -> Unit,
) : ServiceConnection {
    override fun onServiceConnected(
        name: ComponentName,
        service: IBinder
    ) {
        try {
            val remoteAnalyticsService = RemoteAnalyticsService.Stub.asInterface(service)
            remoteAnalyticsService.sendEvent(
                applicationId,
                eventName,
                eventData.toBundle(),
                object : RemoteAnalyticsCallback.Stub() {
                    override fun onSuccess() = this@AnalyticsServiceConnection.onSuccess()

                    // The remote error code is dropped. Only the message goes into the
                    // RuStoreException, or an empty string when the message is null.
                    override fun onError(errorCode: Int, errorMessage: String?) =
                        this@AnalyticsServiceConnection.onError(
                            RuStoreException(errorMessage.orEmpty())
                        )
                }
            )
        } catch (exception: Exception) {
            // Exceptions from wrapping the binder or from the remote call take the same onError
            // path, so the caller still unbinds.
            onError(
                RuStoreException(exception.message.orEmpty())
            )
        }
    }

    /**
     * A lost connection is reported as a failure with a fixed message.
     */
    override fun onServiceDisconnected(name: ComponentName) {
        onError(RuStoreException("onServiceDisconnected"))
    }
}

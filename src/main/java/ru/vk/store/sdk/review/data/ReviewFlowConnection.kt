/*
 * Fetches a ReviewInfo for an application id from the bound review service and hands it, or an
 * error, to the given lambdas. onServiceConnected asks the remote provider through getReviewInfo.
 * The callback stub wraps the returned bundle, which may be null, in a ReviewInfo. Each outcome
 * path reports and then unbinds, including exceptions and a disconnect.
 */
package ru.vk.store.sdk.review.data

import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import ru.vk.store.provider.review.RemoteReviewFlowProvider
import ru.vk.store.provider.review.ReviewInfoCallback
import ru.vk.store.sdk.review.model.ReviewException
import ru.vk.store.sdk.review.model.ReviewInfo
import ru.rustore.sdk.core.exception.RuStoreException
import ru.rustore.sdk.core.util.unbindServiceSafely

internal class ReviewFlowConnection(
    private val context: Context,
    private val applicationId: String,
    private val onSuccess: (ReviewInfo) -> Unit,
    private val onError: (RuStoreException) -> Unit
): ServiceConnection {

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        try {
            RemoteReviewFlowProvider.Stub.asInterface(service).getReviewInfo(
                applicationId,
                object : ReviewInfoCallback.Stub() {
                    override fun onSuccess(reviewInfo: Bundle?) {
                        // Passing a ReviewInfo rather than a Bundle makes this call the outer
                        // lambda, not the stub's own onSuccess.
                        onSuccess(ReviewInfo(reviewInfo))
                        context.unbindServiceSafely(this@ReviewFlowConnection)
                    }

                    override fun onError(errorCode: Int, errorMessage: String?) {
                        onError(ReviewException.fromErrorCode(errorCode, errorMessage))
                        context.unbindServiceSafely(this@ReviewFlowConnection)
                    }
                }
            )
        } catch (e: Exception) {
            // This covers failures of the remote call itself, such as a RemoteException raised
            // through the binder.
            onError(RuStoreException(e.message.orEmpty()))
            context.unbindServiceSafely(this@ReviewFlowConnection)
        }
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        onError(RuStoreException("onServiceDisconnected"))
        context.unbindServiceSafely(this@ReviewFlowConnection)
    }
}

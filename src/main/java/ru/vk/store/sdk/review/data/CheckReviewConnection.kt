/*
 * Verifies a previously obtained ReviewInfo with the bound review service and reports the outcome
 * through one of two lambdas. Once bound, onServiceConnected passes the info bundle and the
 * application id to checkReviewInfo, and the service answers through a callback stub. Every
 * outcome path reports and then unbinds this connection, including a thrown exception and a
 * disconnect.
 */
package ru.vk.store.sdk.review.data

import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.os.IBinder
import ru.vk.store.provider.review.CheckReviewInfoCallback
import ru.vk.store.provider.review.RemoteReviewFlowProvider
import ru.vk.store.sdk.review.model.ReviewException
import ru.vk.store.sdk.review.model.ReviewInfo
import ru.rustore.sdk.core.exception.RuStoreException
import ru.rustore.sdk.core.util.unbindServiceSafely

internal class CheckReviewConnection(
    private val context: Context,
    private val reviewInfo: ReviewInfo,
    private val applicationId: String,
    private val onSuccess: () -> Unit,
    private val onError: (RuStoreException) -> Unit
): ServiceConnection {

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        try {
            RemoteReviewFlowProvider.Stub.asInterface(service).checkReviewInfo(
                reviewInfo.bundle,
                applicationId,
                object : CheckReviewInfoCallback.Stub() {
                    override fun onSuccess() {
                        // The label is needed here, because a bare onSuccess() would call the
                        // stub's own override and recurse.
                        this@CheckReviewConnection.onSuccess()
                        context.unbindServiceSafely(this@CheckReviewConnection)
                    }

                    override fun onError(errorCode: Int, errorMessage: String?) {
                        // This resolves to the outer lambda because its argument is a
                        // RuStoreException, not the stub's Int and String pair.
                        onError(ReviewException.fromErrorCode(errorCode, errorMessage))
                        context.unbindServiceSafely(this@CheckReviewConnection)
                    }
                }
            )
        } catch (e: Exception) {
            onError(RuStoreException(e.message.orEmpty()))
            context.unbindServiceSafely(this@CheckReviewConnection)
        }
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        onError(RuStoreException("onServiceDisconnected"))
        context.unbindServiceSafely(this@CheckReviewConnection)
    }
}

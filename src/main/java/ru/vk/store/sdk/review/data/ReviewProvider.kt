/*
 * Drives the review flow against the store app, turning its service and dialog callbacks into
 * suspending calls. getReviewFlow binds to the review service to obtain a ReviewInfo.
 * launchReviewFlow first re-checks that info through a second binding and only then starts the
 * dialog activity. Both bindings go through bindReviewService, which fails early when the store is
 * missing or exposes no matching service, and each path resumes the continuation with a value or
 * an exception.
 */
package ru.vk.store.sdk.review.data

import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import kotlinx.coroutines.suspendCancellableCoroutine
import ru.vk.store.sdk.review.model.ReviewInfo
import ru.rustore.sdk.core.exception.RuStoreException
import ru.rustore.sdk.core.exception.RuStoreNotInstalledException
import ru.rustore.sdk.core.exception.RuStoreOutdatedException
import ru.rustore.sdk.core.presentation.RuStoreCoreDialogWrapperActivity
import ru.rustore.sdk.core.util.RuStoreUtils
import ru.rustore.sdk.core.util.getRuStoreServiceComponent
import ru.rustore.sdk.core.util.resumeIfActive
import ru.rustore.sdk.core.util.resumeWithExceptionIfActive

internal class ReviewProvider(private val context: Context) {

    /**
     * The caller's own package name is sent as the application id in every request.
     */
    private val packageName = context.packageName

    /**
     * Suspends until the connection reports a ReviewInfo or an error, or until a pre-check or bind
     * failure resumes it with an exception.
     */
    suspend fun getReviewFlow(): ReviewInfo = suspendCancellableCoroutine { continuation ->
        try {
            val serviceConnection = ReviewFlowConnection(
                context,
                packageName,
                onSuccess = { continuation.resumeIfActive(it) },
                onError = { continuation.resumeWithExceptionIfActive(it) }
            )
            bindReviewService(context, onPreChecksError = { continuation.resumeWithExceptionIfActive(it) }, serviceConnection)
        } catch (e: Throwable) {
            continuation.resumeWithExceptionIfActive(e)
        }
    }

    suspend fun launchReviewFlow(reviewInfo: ReviewInfo) {
        // If the check throws, the exception propagates and the dialog is never started.
        checkReviewInfo(reviewInfo)
        startReviewRequest(reviewInfo)
    }

    private suspend fun checkReviewInfo(reviewInfo: ReviewInfo) = suspendCancellableCoroutine<Unit> { continuation ->
        try {
            val serviceConnection = CheckReviewConnection(
                context,
                reviewInfo,
                packageName,
                onSuccess = { continuation.resumeIfActive(Unit) },
                onError = { continuation.resumeWithExceptionIfActive(it) }
            )
            bindReviewService(context, onPreChecksError = { continuation.resumeWithExceptionIfActive(it) }, serviceConnection)
        } catch (e: Throwable) {
            continuation.resumeWithExceptionIfActive(e)
        }
    }

    private suspend fun startReviewRequest(reviewInfo: ReviewInfo) = suspendCancellableCoroutine<Unit> { continuation ->
        try {
            // The wrapper activity holds LaunchReviewCallback, so this call resumes once the
            // dialog reports any result.
            val intent = RuStoreCoreDialogWrapperActivity.createIntent(
                context,
                LaunchReviewCallback(continuation),
                Intent(REQUEST_APP_REVIEW).apply {
                    putExtra(KEY_APPLICATION_ID, packageName)
                    // This is added after the id, so a bundle entry named KEY_APPLICATION_ID would
                    // replace it.
                    putExtras(reviewInfo.bundle)
                }
            )
            context.startActivity(intent)
        } catch (e: Throwable) {
            continuation.resumeWithExceptionIfActive(e)
        }
    }

    private fun bindReviewService(
        context: Context,
        onPreChecksError: (RuStoreException) -> Unit,
        serviceConnection: ServiceConnection
    ) {
        if (!RuStoreUtils.isRuStoreInstalled(context)) {
            onPreChecksError(RuStoreNotInstalledException())
            return
        }

        val intent = Intent(SERVICE_NAME)
        // Holds a ComponentName picked from the resolved services, or null if none is returned;
        // null is reported as an outdated store.
        val isPrivilegedService = context.packageManager
            .queryIntentServices(intent, 0)
            .getRuStoreServiceComponent()
        if (isPrivilegedService == null) {
            onPreChecksError(RuStoreOutdatedException())
            return
        }

        intent.setComponent(isPrivilegedService)
        // BIND_AUTO_CREATE starts the service if it is not already running, so onServiceConnected
        // follows a successful bind.
        context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
    }

    private companion object {
        private const val KEY_APPLICATION_ID = "KEY_APPLICATION_ID"
        private const val REQUEST_APP_REVIEW = "ru.vk.store.RequestAppReview"
        private const val SERVICE_NAME = "ru.vk.store.provider.review.RemoteReviewFlowProvider"
    }
}

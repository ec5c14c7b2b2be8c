/*
 * Checks which outcome a manager made by ReviewManagerFactory reaches, depending on what
 * Robolectric's package manager and application shadow hold about the store app. The failure tests
 * install nothing, or only the store package, and read the exception requestReviewFlow reports.
 * The success test also resolves and binds a review service to a local binder stub, then calls
 * launchReviewFlow. Every test drains the main looper before asserting, so the listeners have run
 * by then.
 */
package ru.vk.store.sdk.review

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.os.Bundle
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.rustore.sdk.core.exception.RuStoreNotInstalledException
import ru.rustore.sdk.core.exception.RuStoreOutdatedException
import ru.rustore.sdk.core.presentation.RuStoreCoreDialogWrapperActivity
import ru.rustore.sdk.core.tasks.OnCompleteListener
import ru.vk.store.provider.review.CheckReviewInfoCallback
import ru.vk.store.provider.review.RemoteReviewFlowProvider
import ru.vk.store.provider.review.ReviewInfoCallback
import ru.vk.store.sdk.review.model.ReviewInfo

/** The RuStore review request as the app makes it: a manager from the factory, then requestReviewFlow. */
@RunWith(RobolectricTestRunner::class)
class ReviewManagerFactoryTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Returns the failure the listener got, or null if none arrived. Success must not happen,
     * since the callers set up no review service.
     */
    private fun requestReview(): Throwable? {
        var failure: Throwable? = null
        var succeeded = false
        ReviewManagerFactory.createManager(context).requestReviewFlow()
            .addOnCompleteListener(object : OnCompleteListener<ReviewInfo> {
                override fun onSuccess(result: ReviewInfo) { succeeded = true }
                override fun onFailure(throwable: Throwable) { failure = throwable }
            })
        // Three idle passes, so that work posted while an earlier pass runs is also run before the
        // outcome is read.
        repeat(3) { shadowOf(Looper.getMainLooper()).idle() }
        assertTrue("no review session without RuStore's review service", !succeeded)
        return failure
    }

    @Test
    fun withoutRuStoreTheReviewRequestFailsAsNotInstalled() {
        assertTrue(requestReview() is RuStoreNotInstalledException)
    }

    @Test
    fun aRuStoreWithoutTheReviewServiceCountsAsOutdated() {
        // The package is installed, but nothing resolves the review service intent.
        shadowOf(context.packageManager).installPackage(PackageInfo().apply { packageName = "ru.vk.store" })
        assertTrue(requestReview() is RuStoreOutdatedException)
    }

    @Test
    fun aReviewInfoTheStoreAcceptsOpensTheReviewScreen() {
        shadowOf(context.packageManager).installPackage(PackageInfo().apply { packageName = "ru.vk.store" })
        // Must be the same component the bind stub is registered under below, so that binding to
        // the resolved service returns that stub.
        val service = ComponentName("ru.vk.store", "ru.vk.store.ReviewService")
        shadowOf(context.packageManager).addResolveInfoForIntent(
            Intent("ru.vk.store.provider.review.RemoteReviewFlowProvider"),
            ResolveInfo().apply { serviceInfo = ServiceInfo().apply { packageName = service.packageName; name = service.className } }
        )
        // As on a device, unbinding does not report a disconnect (Robolectric's default does).
        shadowOf(context as Application).setUnbindServiceCallsOnServiceDisconnected(false)
        // The stub returns an empty Bundle as review info and accepts any info it is asked to
        // check.
        shadowOf(context as Application).setComponentNameAndServiceForBindService(service, object : RemoteReviewFlowProvider.Stub() {
            override fun getReviewInfo(applicationId: String?, callback: ReviewInfoCallback) = callback.onSuccess(Bundle())
            override fun checkReviewInfo(reviewInfo: Bundle?, applicationId: String?, callback: CheckReviewInfoCallback) = callback.onSuccess()
        })

        var failure: Throwable? = null
        ReviewManagerFactory.createManager(context).launchReviewFlow(ReviewInfo(Bundle()))
            .addOnCompleteListener(object : OnCompleteListener<Unit> {
                override fun onSuccess(result: Unit) {}
                override fun onFailure(throwable: Throwable) { failure = throwable }
            })
        repeat(3) { shadowOf(Looper.getMainLooper()).idle() }

        assertNull(failure)
        // Success shows as the store's dialog wrapper activity being the next activity started.
        assertEquals(
            RuStoreCoreDialogWrapperActivity::class.java.name,
            shadowOf(context as Application).nextStartedActivity?.component?.className
        )
    }
}

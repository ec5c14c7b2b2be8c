package ru.vk.store.sdk.review

import android.content.Context
import android.content.pm.PackageInfo
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.rustore.sdk.core.exception.RuStoreNotInstalledException
import ru.rustore.sdk.core.exception.RuStoreOutdatedException
import ru.rustore.sdk.core.tasks.OnCompleteListener
import ru.vk.store.sdk.review.model.ReviewInfo

/** The RuStore review request as the app makes it: a manager from the factory, then requestReviewFlow. */
@RunWith(RobolectricTestRunner::class)
class ReviewManagerFactoryTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    private fun requestReview(): Throwable? {
        var failure: Throwable? = null
        var succeeded = false
        ReviewManagerFactory.createManager(context).requestReviewFlow()
            .addOnCompleteListener(object : OnCompleteListener<ReviewInfo> {
                override fun onSuccess(result: ReviewInfo) { succeeded = true }
                override fun onFailure(throwable: Throwable) { failure = throwable }
            })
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
        shadowOf(context.packageManager).installPackage(PackageInfo().apply { packageName = "ru.vk.store" })
        assertTrue(requestReview() is RuStoreOutdatedException)
    }
}

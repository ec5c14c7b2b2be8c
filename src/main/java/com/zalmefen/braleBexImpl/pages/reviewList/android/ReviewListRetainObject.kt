/*
 * Holds per-screen state that survives fragment recreation: a supervisor job for screen work and
 * the dependency component built from the request. The fragment obtains it through the factory,
 * reads the component to inject itself and, when the ViewModel is cleared, the job is cancelled.
 */
package com.zalmefen.braleBexImpl.pages.reviewList.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import appdi.ApplicationComponent
import com.zalmefen.braleBexImpl.pages.reviewList.navigation.ReviewListRequest
import com.zalmefen.utils.lazyValue
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob
import reviewlistdi.DaggerReviewListComponent
import reviewlistdi.ReviewListComponent

class ReviewListRetainObject(
    private val request: ReviewListRequest
) : ViewModel() {
    companion object {
        /**
         * Ignores modelClass and always builds a ReviewListRetainObject from the captured request,
         * hence the unchecked cast.
         */
        fun createFactory(request: ReviewListRequest): ViewModelProvider.Factory =
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    ReviewListRetainObject(request) as T
            }
    }

    private val screenJob: CompletableJob by lazyValue { SupervisorJob() }
    /**
     * Built on first access with the shared screenJob, so everything the component creates with
     * that job is tied to this object's lifetime.
     */
    val component: ReviewListComponent by lazyValue {
        DaggerReviewListComponent
            .factory()
            .create(
                appComponent = ApplicationComponent.get(),
                dependencies = ReviewListComponent.ReviewListDependencies(
                    screenJob = screenJob,
                    request = request
                )
            )
    }

    override fun onCleared() {
        // Cancelling the supervisor job on clear stops work started under it once the screen is
        // finally gone, not on a configuration change.
        screenJob.cancel()
    }
}

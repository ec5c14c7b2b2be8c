/*
 * Builds the review page for an uncompleted finish task. It provides a reducer over a data locker
 * and UncompletedFinishTaskRepository, plus a controller that combines a reducer with loading,
 * updating, decline, analytics, resource and in-app review dependencies. A presenter factory pairs
 * a reducer with a fragment. The module keeps only a job, which goes only into the controller's
 * context; the request arrives as a provider parameter instead of being held by the module.
 */
package uncompleted.review.di

import analytics.core.EventHandler
import app.inappreview.impl.InAppReviewManager
import app.resources.ResourceProvider
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.pelvaLio.FinishTaskUncompletedRequest
import com.zalmefen.pelvaLioImpl.uncompleted.main.interactors.GetFinishTaskUncompleted
import com.zalmefen.pelvaLioImpl.uncompleted.main.interactors.UpdateFinishTaskUncompleted
import com.zalmefen.pelvaLioImpl.uncompleted.pages.review.android.FinishTaskUncompletedReviewFragment
import com.zalmefen.pelvaLioImpl.uncompleted.pages.review.interactors.FinishTaskUncompletedReviewReducer
import com.zalmefen.pelvaLioImpl.uncompleted.pages.review.presentation.FinishTaskUncompletedReviewController
import com.zalmefen.pelvaLioImpl.uncompleted.pages.review.presentation.FinishTaskUncompletedReviewPresenter
import com.zalmefen.pelvaLioImpl.uncompleted.pages.review.presentation.FinishTaskUncompletedReviewPresenterFactory
import com.zalmefen.network.interactors.solutions.DeclineExecution
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import vellario.UncompletedFinishTaskRepository
import kotlinx.coroutines.Job

class UncompletedReviewModule(private val job: Job) {
    fun provideUncompletedReviewReducer(
        dataLocker: DataLocker,
        repository: UncompletedFinishTaskRepository
    ): FinishTaskUncompletedReviewReducer {
        return FinishTaskUncompletedReviewReducer(dataLocker, repository)
    }

    /**
     * The request is taken as a parameter, so it must be available elsewhere in the graph; the
     * module itself adds only its job.
     */
    fun provideUncompletedReviewController(
        applicationIoCoroutineDispatcher: CachedThreadPoolDispatcher,
        reducer: FinishTaskUncompletedReviewReducer,
        baseControllerDependencies: BaseControllerDependencies,
        getFinishTaskUncompleted: GetFinishTaskUncompleted,
        updateFinishTaskUncompleted: UpdateFinishTaskUncompleted,
        declineExecution: DeclineExecution,
        request: FinishTaskUncompletedRequest,
        resourcesManager: ResourceProvider,
        analyticsManager: EventHandler,
        showInAppReview: InAppReviewManager
    ): FinishTaskUncompletedReviewController = FinishTaskUncompletedReviewController(
        baseControllerDependencies,
        applicationIoCoroutineDispatcher + job,
        reducer,
        getFinishTaskUncompleted,
        updateFinishTaskUncompleted,
        declineExecution,
        request,
        resourcesManager,
        analyticsManager,
        showInAppReview
    )

    fun provideUncompletedReviewPresenterFactory(
        reducer: FinishTaskUncompletedReviewReducer,
        resourcesManager: ResourceProvider
    ): FinishTaskUncompletedReviewPresenterFactory =
        object : FinishTaskUncompletedReviewPresenterFactory {
            // Each call builds a fresh presenter; the fragment is passed for two parameters, so it
            // must satisfy both types.
            override fun createPresenter(fragment: FinishTaskUncompletedReviewFragment) =
                FinishTaskUncompletedReviewPresenter(reducer, fragment, fragment, resourcesManager)
        }
}

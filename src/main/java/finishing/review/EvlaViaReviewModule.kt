/*
 * Builds the review page's controller, presenter factory and reducer from parameters it is given,
 * without creating any dependency itself. The controller and every presenter from the factory take
 * an EvlaViaReviewReducer, so the reducer from reducer() can be handed to both. The module's
 * single Job is added to the dispatcher to form the controller's coroutine context. The repository
 * parameter type is the import alias FinishTaskCompletedRepository, which refers to
 * EvlaViaRepository.
 */
package finishing.review

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.pelvaLio.EvlaViaRequest
import com.zalmefen.pelvaLioImpl.completed.main.interactors.GetEvlaVia
import com.zalmefen.pelvaLioImpl.completed.main.interactors.UpdateEvlaVia
import com.zalmefen.pelvaLioImpl.completed.pages.review.android.EvlaViaReviewFragment
import com.zalmefen.pelvaLioImpl.completed.pages.review.interactors.EvlaViaReviewReducer
import com.zalmefen.pelvaLioImpl.completed.pages.review.presentation.EvlaViaReviewController
import com.zalmefen.pelvaLioImpl.completed.pages.review.presentation.EvlaViaReviewPresenter
import com.zalmefen.pelvaLioImpl.completed.pages.review.presentation.EvlaViaReviewPresenterFactory
import com.zalmefen.network.interactors.solutions.ApproveExecution
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import app.resources.ResourceProvider
import analytics.core.EventHandler
import app.inappreview.impl.InAppReviewManager
import evlaViaData.EvlaViaRepository as FinishTaskCompletedRepository

import kotlinx.coroutines.Job

/**
 * Every controller built by this module shares this job through its context.
 */
class EvlaViaReviewModule(
    private val job: Job
) {
    /**
     * Nothing is kept between calls, so each call returns a new controller.
     */
    fun controller(
        reducer: EvlaViaReviewReducer,
        dispatcher: CachedThreadPoolDispatcher,
        baseControllerDependencies: BaseControllerDependencies,
        updateEvlaVia: UpdateEvlaVia,
        getEvlaVia: GetEvlaVia,
        approveExecution: ApproveExecution,
        request: EvlaViaRequest,
        resourcesManager: ResourceProvider,
        analyticsManager: EventHandler,
        showInAppReview: InAppReviewManager,
    ): EvlaViaReviewController {
        // Dispatcher plus job form one context. The argument order follows the constructor, not
        // this function: getEvlaVia comes before updateEvlaVia.
        return EvlaViaReviewController(
            dispatcher + job,
            baseControllerDependencies,
            reducer,
            getEvlaVia,
            updateEvlaVia,
            approveExecution,
            request,
            resourcesManager,
            analyticsManager,
            showInAppReview
        )
    }

    /**
     * Returns the private implementation below, typed as the interface, so callers see only
     * EvlaViaReviewPresenterFactory.
     */
    fun presenterFactory(
        reducer: EvlaViaReviewReducer,
        resourcesManager: ResourceProvider
    ): EvlaViaReviewPresenterFactory {
        return EvlaViaReviewPresenterFactoryImpl(reducer, resourcesManager)
    }

    /**
     * Keeps the reducer and resource provider, so each created presenter uses the same two
     * objects.
     */
    private class EvlaViaReviewPresenterFactoryImpl(
        private val reducer: EvlaViaReviewReducer,
        private val resourcesManager: ResourceProvider
    ) : EvlaViaReviewPresenterFactory {
        /**
         * A new presenter is built on each call; none is reused.
         */
        override fun createPresenter(fragment: EvlaViaReviewFragment): EvlaViaReviewPresenter {
            // The fragment is passed to two parameters, so EvlaViaReviewFragment has
            // to satisfy both of their types.
            return EvlaViaReviewPresenter(
                reducer,
                fragment,
                fragment,
                resourcesManager
            )
        }

    }

    /**
     * The repository parameter is EvlaViaRepository under its import alias.
     */
    fun reducer(
        dataLocker: DataLocker,
        repository: FinishTaskCompletedRepository,
    ): EvlaViaReviewReducer {
        return EvlaViaReviewReducer(dataLocker, repository)
    }
}

/*
 * Supplies the finish dialog's controller, presenter factory and reducer, all built around the job
 * and request given to the constructor. The controller and every presenter made by the factory
 * receive the same request.
 */
package selviTec

import analytics.core.EventHandler
import app.resources.ResourceProvider
import com.zalmefen.pelvaLio.FinishTaskSelectIsCompletedRequest
import com.zalmefen.pelvaLioImpl.selectIsCompleted.android.FinishTaskSelectIsCompletedFragmentDialog
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import emptystate.reducer.EmptyStateReducer
import cyvotec.FinishDialogPresenter
import cyvotec.FinishDialogPresenterFactory
import cyvotec.CyvoTecController
import kotlinx.coroutines.Job

class PelvaLioModule(
    private val job: Job,
    private val request: FinishTaskSelectIsCompletedRequest
) {

    fun providePresenter(
        applicationIoCoroutineDispatcher: CachedThreadPoolDispatcher,
        baseControllerDependencies: BaseControllerDependencies,
        reducer: EmptyStateReducer,
        analyticsManager: EventHandler
    ): CyvoTecController =
        CyvoTecController(
            job + applicationIoCoroutineDispatcher,
            baseControllerDependencies,
            reducer,
            request,
            analyticsManager
        )

    fun provideFragmentPresenterFactory(
        reducer: EmptyStateReducer,
        resourcesManager: ResourceProvider
    ): FinishDialogPresenterFactory =
        object : FinishDialogPresenterFactory {
            override fun create(fragment: FinishTaskSelectIsCompletedFragmentDialog): FinishDialogPresenter =
                FinishDialogPresenter(reducer, fragment, fragment, request, resourcesManager)
        }

    /**
     * Returns a new reducer on every call.
     */
    fun provideReducer(): EmptyStateReducer = EmptyStateReducer()
}

/*
 * Supplies the objects of the creator's success page to its component. The reducer comes from
 * provideReducer and is then passed to both the controller and the presenter factory. The job
 * given at construction is attached to the controller's dispatcher.
 */
package successdi

import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import controllers.ReducerViewModel
import kotlinx.coroutines.Job
import successpresentation.FinishedByCreatorController
import updater.emptystate.EmptyStateReducer

/**
 * The success page's module: the job scopes the controller's coroutines.
 */
class FinishedByCreatorSuccessPresenterImpl(private val job: Job) {

    /**
     * Adding the job to the dispatcher makes it part of the controller's coroutine context, so the
     * controller's work runs under this module's job.
     */
    fun provideController(
        baseControllerDependencies: BaseControllerDependencies,
        ioCoroutineDispatcher: CachedThreadPoolDispatcher,
        reducer: EmptyStateReducer
    ): FinishedByCreatorController = FinishedByCreatorController(
        baseControllerDependencies,
        ioCoroutineDispatcher + job,
        reducer
    )

    /**
     * Each create wraps the given reducer and the fragment in a new ReducerViewModel.
     */
    fun providePresenterFactory(reducer: EmptyStateReducer): FinishedByCreatorSuccessPresenterFactory =
        object : FinishedByCreatorSuccessPresenterFactory {
            override fun create(fragment: com.zalmefen.finishTaskImpl.finishingByCreator.page.success.android.FinishedByCreatorSuccessFragment) =
                ReducerViewModel(reducer, fragment)
        }

    /**
     * Returns a new reducer on every call; the component's memoized provider calls it once, so the
     * controller and the factory share one.
     */
    fun provideReducer(): EmptyStateReducer = EmptyStateReducer()
}

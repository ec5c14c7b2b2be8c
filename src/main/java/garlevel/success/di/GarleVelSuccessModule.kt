/*
 * Supplies the success page's controller, reducer and presenter factory. The controller runs on
 * the I/O dispatcher combined with the module's Job. The factory gives each fragment a
 * ReducerViewModel built on the reducer passed to it.
 */
package garlevel.success.di

import com.zalmefen.finishTaskImpl.selroLio.page.success.android.GarleVelSuccessFragment
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import controllers.ReducerViewModel
import controllers.TaskFinishingController
import kotlinx.coroutines.Job
import updater.emptystate.EmptyStateReducer as ReducerState

/**
 * The job is merged into the controller's coroutine context, so its lifetime bounds work launched
 * in that context.
 */
class GarleVelSuccessModule(private val job: Job) {

    fun providePresenter(
        baseControllerDependencies: BaseControllerDependencies,
        ioCoroutineDispatcher: CachedThreadPoolDispatcher,
        reducer: ReducerState
    ): TaskFinishingController = TaskFinishingController(
        baseControllerDependencies,
        ioCoroutineDispatcher + job,
        reducer
    )

    fun provideFactory(reducer: ReducerState): FragmentPresenterFactory =
        ReducerFragmentFactory(reducer)

    /**
     * Builds a fresh reducer, with no arguments, on every call.
     */
    fun provideReducer(): ReducerState {
        return ReducerState()
    }

    private class ReducerFragmentFactory(private val reducer: ReducerState) : FragmentPresenterFactory {

        /**
         * Each call builds a new ReducerViewModel, and all of them share the one reducer held by
         * this factory.
         */
        override fun createPresenter(fragment: GarleVelSuccessFragment): ReducerViewModel {
            return ReducerViewModel(reducer, fragment)
        }
    }
}

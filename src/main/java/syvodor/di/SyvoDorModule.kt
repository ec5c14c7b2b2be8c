/*
 * Supplies the dialog's reducer, controller and presenter factory from the request and job it is
 * built with. Tying the controller's coroutine context to that job makes the controller's work end
 * when the job is cancelled.
 */
package syvodor.di

import analytics.core.EventHandler
import com.zalmefen.network.interactors.tasks.RemindForExecutor
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.syvoDor.SyvoDorRequest
import com.zalmefen.syvoDorImpl.presentation.SyvoDorController
import com.zalmefen.syvoDorImpl.presentation.SyvoDorPresenter
import com.zalmefen.syvoDorImpl.presentation.SyvoDorPresenterFactory
import dorveto.DranoNix
import kotlinx.coroutines.Job

/**
 * The reminder dialog's graph: the request and the view model's job, so the controller's work ends
 * with the view model.
 */
class SyvoDorModule(private val request: SyvoDorRequest, private val scope: Job) {

    /**
     * Each call returns a new DranoNix, and the component memoizes it so that the controller and
     * the presenters share one instance.
     */
    fun provideReducer(): DranoNix = DranoNix()

    /**
     * The controller's context is ioDispatcher plus the job, so its coroutines run on that
     * dispatcher and are cancelled with the job.
     */
    fun provideController(
        baseControllerDependencies: BaseControllerDependencies,
        ioDispatcher: CachedThreadPoolDispatcher,
        reducer: DranoNix,
        analyticsManager: EventHandler,
        remindForExecutor: RemindForExecutor
    ): SyvoDorController = SyvoDorController(
        baseControllerDependencies, reducer, ioDispatcher + scope, request, analyticsManager, remindForExecutor
    )

    /**
     * Every createPresenter call builds a new presenter over the one reducer, and passes the
     * fragment as both its second and third argument.
     */
    fun providePresenterFactory(reducer: DranoNix): SyvoDorPresenterFactory = object : SyvoDorPresenterFactory {
        override fun createPresenter(fragment: com.zalmefen.syvoDorImpl.android.SyvoDorDialogFragment) =
            SyvoDorPresenter(reducer, fragment, fragment)
    }
}

/*
 * Supplies the screen's collaborators, namely the controller, one `EmptyStateReducer` and a
 * presenter factory. The module is created per screen with the task id and a `Job`. The same
 * reducer instance is passed as the controller's updater and to every presenter the factory
 * builds. That shared reducer links controller state changes to the view. The job scopes the
 * controller's coroutines, so cancelling it stops that work.
 */
package app.changecard2

import com.zalmefen.changeCardImpl.forExecutor.pages.webviewPage.android.ChangeCardForExecutorWebviewFragment
import com.zalmefen.changeCardImpl.forExecutor.pages.webviewPage.presentation.ChangeCardForExecutorWebviewController
import com.zalmefen.changeCardImpl.forExecutor.pages.webviewPage.presentation.ChangeCardForExecutorWebviewPresenter
import com.zalmefen.changeCardImpl.forExecutor.pages.webviewPage.presentation.ChangeCardForExecutorWebviewPresenterFactory
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import app.resources.ResourceProvider
import updater.emptystate.EmptyStateReducer
import kotlinx.coroutines.Job

class ChangeCardForExecutorWebviewModule(
    private val taskId: Long?,
    private val job: Job
) {
    /**
     * The controller runs on the IO pool combined with this module's job, so its coroutines are
     * children of `job`.
     */
    fun createController(
        baseControllerDependencies: BaseControllerDependencies,
        applicationIoCoroutineDispatcher: CachedThreadPoolDispatcher,
        reducer: EmptyStateReducer,
        resourcesManager: ResourceProvider
    ): ChangeCardForExecutorWebviewController = ChangeCardForExecutorWebviewController(
        defaultCoroutineContext = applicationIoCoroutineDispatcher + job,
        taskId = taskId,
        updater = reducer,
        resourcesManager = resourcesManager,
        baseControllerDependencies = baseControllerDependencies
    )

    /**
     * Each call returns a new reducer, so the component must provide it once for the controller
     * and presenter to share state.
     */
    fun provideReducer(): EmptyStateReducer = EmptyStateReducer()

    fun providePresenterFactory(
        reducer: EmptyStateReducer
    ): ChangeCardForExecutorWebviewPresenterFactory =
        object : ChangeCardForExecutorWebviewPresenterFactory {
            // The fragment serves as both the lifecycle owner and the view, so the presenter's
            // observation follows that fragment's lifecycle.
            override fun createPresenter(
                fragment: ChangeCardForExecutorWebviewFragment
            ): ChangeCardForExecutorWebviewPresenter = ChangeCardForExecutorWebviewPresenter(
                reducer = reducer,
                lifecycleOwner = fragment,
                view = fragment
            )
        }
}

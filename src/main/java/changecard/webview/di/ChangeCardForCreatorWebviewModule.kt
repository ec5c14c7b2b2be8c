/*
 * Supplies the objects of the creator's change-card web page: a reducer, a controller over a
 * reducer and the job-bound context, and a presenter factory over a reducer. taskId may be null
 * and goes to the controller unchanged.
 */
package changecard.webview.di

import app.resources.ResourceProvider
import com.zalmefen.changeCardImpl.forCreator.pages.webviewPage.android.ChangeCardForCreatorWebviewFragment
import com.zalmefen.changeCardImpl.forCreator.pages.webviewPage.presentation.ChangeCardForCreatorWebviewController
import com.zalmefen.changeCardImpl.forCreator.pages.webviewPage.presentation.ChangeCardForCreatorWebviewPresenter
import com.zalmefen.changeCardImpl.forCreator.pages.webviewPage.presentation.ChangeCardForCreatorWebviewPresenterFactory
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import kotlinx.coroutines.Job
import updater.emptystate.EmptyStateReducer

/**
 * The shared IO dispatcher plus job forms the controller's context, so cancelling job stops the
 * controller's coroutines.
 */
class ChangeCardForCreatorWebviewModule(
    private val taskId: Long?,
    private val job: Job
) {

    /**
     * Each call returns a new reducer, so the controller and the presenter share state only when
     * the graph passes both of them the same instance.
     */
    fun provideChangeCardRepository(): EmptyStateReducer = EmptyStateReducer()

    /**
     * The reducer given here becomes the controller's updater.
     */
    fun provideChangeCardForCreatorWebviewController(
        baseControllerDependencies: BaseControllerDependencies,
        applicationIoCoroutineDispatcher: CachedThreadPoolDispatcher,
        reducer: EmptyStateReducer,
        resourcesManager: ResourceProvider
    ): ChangeCardForCreatorWebviewController = ChangeCardForCreatorWebviewController(
        baseControllerDependencies = baseControllerDependencies,
        updater = reducer,
        defaultCoroutineContext = applicationIoCoroutineDispatcher + job,
        taskId = taskId,
        resourcesManager = resourcesManager
    )

    fun provideChangeCardForCreatorWebviewPresenter(
        reducer: EmptyStateReducer
    ): ChangeCardForCreatorWebviewPresenterFactory =
        object : ChangeCardForCreatorWebviewPresenterFactory {
            // The fragment is passed as both of the presenter's view arguments, and each call
            // makes a new presenter.
            override fun createPresenter(fragment: ChangeCardForCreatorWebviewFragment) =
                ChangeCardForCreatorWebviewPresenter(reducer, fragment, fragment)
        }
}

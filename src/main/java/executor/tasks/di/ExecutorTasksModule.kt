/*
 * Provides the controller, reducer and presenter factory for the executor tasks screen. The one
 * Job given to the constructor is merged with the IO dispatcher into the controller's default
 * coroutine context, so coroutines started in that context become children of this job. The
 * reducer goes to the controller as its uiUpdater and to the presenter factory. The factory then
 * builds a presenter for each fragment it is given.
 */
package executor.tasks.di

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.myTasksImpl.interactors.MyTasksLoader
import com.zalmefen.myTasksImpl.interactors.ObserveChangeSignal
import com.zalmefen.myTasksImpl.pages.executor.android.ExecutorTasksFragment
import com.zalmefen.myTasksImpl.pages.executor.interactors.ExecutorTasksReducer
import com.zalmefen.myTasksImpl.pages.executor.presentation.ExecutorTasksController
import com.zalmefen.myTasksImpl.pages.executor.presentation.ExecutorTasksPresenter
import com.zalmefen.myTasksImpl.pages.executor.presentation.ExecutorTasksPresenterFactory
import mytasks.MyTasksRepository
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import app.resources.ResourceProvider
import kotlinx.coroutines.Job

/**
 * The job is held for the module's lifetime, and every controller built here shares it.
 */
class ExecutorTasksModule(
        private val job: Job
) {

    fun provideController(
            baseControllerDependencies: BaseControllerDependencies,
            reducer: ExecutorTasksReducer,
            applicationIoCoroutineDispatcher: CachedThreadPoolDispatcher,
            getMyTasksChangeSubscription: ObserveChangeSignal,
            resourcesManager: ResourceProvider,
            sendMyTasksChanged: MyTasksLoader
    ): ExecutorTasksController {
        // The + operator yields one context holding both the dispatcher and the job. Cancelling
        // the job therefore cancels the coroutines launched with it, while the dispatcher picks
        // their threads.
        return ExecutorTasksController(
                defaultCoroutineContext = applicationIoCoroutineDispatcher + job,
                uiUpdater = reducer,
                baseControllerDependencies = baseControllerDependencies,
                getMyTasksChangeSubscription = getMyTasksChangeSubscription,
                resourcesManager = resourcesManager,
                sendMyTasksChanged = sendMyTasksChanged
        )
    }

    fun providePresentationModule(
            reducer: ExecutorTasksReducer,
            resourcesManager: ResourceProvider
    ): ExecutorTasksPresenterFactory {

        return PresentationModuleImpl(
                reducer = reducer,
                resourcesManager = resourcesManager
        )
    }

    fun provideReducer(
            dataLocker: DataLocker,
            repository: MyTasksRepository
    ): ExecutorTasksReducer {
        return ExecutorTasksReducer(
                repository = repository,
                dataLocker = dataLocker
        )
    }

    /**
     * Keeps one reducer and one resource provider and hands those same instances to every
     * presenter it creates.
     */
    private class PresentationModuleImpl(
            private val reducer: ExecutorTasksReducer,
            private val resourcesManager: ResourceProvider
    ) : ExecutorTasksPresenterFactory {

        /**
         * The fragment is passed twice, as lifecycle owner and as view, so it must fill both roles
         * for the presenter.
         */
        override fun createPresenter(fragment: ExecutorTasksFragment): ExecutorTasksPresenter {
            return ExecutorTasksPresenter(
                    reducer = reducer,
                    lifecycleOwner = fragment,
                    view = fragment,
                    resourcesManager = resourcesManager
            )
        }
    }
}

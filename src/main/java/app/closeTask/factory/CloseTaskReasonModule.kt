/*
 * Dagger module that wires the close-task reason page, building a reducer over DataLocker and
 * CloseTaskInfoRepository, a controller, and a presenter factory. The controller combines the
 * close-task interactors with a LifecycleCallbacks router, the CloseTaskRequest, resources and
 * analytics. The Job passed to the constructor is merged into each controller's coroutine context,
 * tying the controller's work to that Job. Both the controller, as its uiUpdater, and each
 * presenter receive a CloseTaskReasonReducer.
 */
package app.closeTask.factory

import analytics.core.EventHandler
import app.lifecycle.LifecycleCallbacks
import app.resources.ResourceProvider
import app.taskclose.CloseTaskInfoRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.taskCardImpl.features.closeTask.main.interactors.CloseTask
import com.zalmefen.taskCardImpl.features.closeTask.main.interactors.GetSelectedReasonType
import com.zalmefen.taskCardImpl.features.closeTask.main.interactors.SetReasonsError
import com.zalmefen.taskCardImpl.features.closeTask.main.interactors.UpdateCloseTask
import com.zalmefen.taskCardImpl.features.closeTask.main.navigation.CloseTaskRequest
import com.zalmefen.taskCardImpl.features.closeTask.pages.reasons.android.CloseTaskReasonFragment
import com.zalmefen.taskCardImpl.features.closeTask.pages.reasons.interactors.CloseTaskReasonReducer
import com.zalmefen.taskCardImpl.features.closeTask.pages.reasons.presentation.CloseTaskReasonController
import com.zalmefen.taskCardImpl.features.closeTask.pages.reasons.presentation.CloseTaskReasonPresenter
import com.zalmefen.taskCardImpl.features.closeTask.pages.reasons.presentation.CloseTaskReasonPresenterFactory
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.Job

@Module
class CloseTaskReasonModule(private val job: Job) {

    @Provides
    fun createController(
        reducer: CloseTaskReasonReducer,
        applicationIoCoroutineDispatcher: CachedThreadPoolDispatcher,
        baseControllerDependencies: BaseControllerDependencies,
        updateCloseTask: UpdateCloseTask,
        setReasonsError: SetReasonsError,
        closeTask: CloseTask,
        getSelectedReasonType: GetSelectedReasonType,
        closeTaskRouter: LifecycleCallbacks,
        closeTaskRequest: CloseTaskRequest,
        resourcesManager: ResourceProvider,
        analyticsManager: EventHandler
    ): CloseTaskReasonController {
        // applicationIoCoroutineDispatcher + job gives a context that runs on the cached IO pool
        // with the module's job as parent, so cancelling job cancels coroutines launched through
        // it. The LifecycleCallbacks instance is passed on as closeTaskRouter.
        return CloseTaskReasonController(
            defaultCoroutineContext = applicationIoCoroutineDispatcher + job,
            uiUpdater = reducer,
            baseControllerDependencies = baseControllerDependencies,
            updateCloseTask = updateCloseTask,
            setReasonsError = setReasonsError,
            closeTask = closeTask,
            getSelectedReasonType = getSelectedReasonType,
            closeTaskRouter = closeTaskRouter,
            request = closeTaskRequest,
            resourcesManager = resourcesManager,
            analyticsManager = analyticsManager
        )
    }

    @Provides
    fun providePresentation(reducer: CloseTaskReasonReducer): CloseTaskReasonPresenterFactory {
        return object : CloseTaskReasonPresenterFactory {
            override fun create(fragment: CloseTaskReasonFragment): CloseTaskReasonPresenter {
                // The fragment fills both the second and third constructor arguments, so
                // CloseTaskReasonFragment has to implement both expected types.
                return CloseTaskReasonPresenter(reducer, fragment, fragment)
            }
        }
    }

    /**
     * Unscoped provider: Dagger builds a new reducer on each request, so the controller and the
     * presenter factory may hold different instances.
     */
    @Provides
    fun provideReducer(dataLocker: DataLocker, repository: CloseTaskInfoRepository): CloseTaskReasonReducer {
        return CloseTaskReasonReducer(dataLocker, repository)
    }
}

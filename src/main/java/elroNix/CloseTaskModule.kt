/*
 * Supplies the close-task screen's objects, all tied to the one CloseTaskRequest the module holds.
 * The request's taskId scopes the CloseTaskInfoRepository. That repository and the data locker
 * feed the interactors that read or change close-task state. The reducer flows into both the
 * controller and the presenter factory. The controller is also exposed as LifecycleCallbacks, and
 * its coroutines run on the thread-pool dispatcher joined with the module's job.
 */
package elroNix

import app.lifecycle.LifecycleCallbacks
import app.resources.ResourceProvider
import app.taskclose.CloseTaskInfoRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.network.interactors.tasks.SendCloseTaskReason
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.taskCardImpl.features.closeTask.main.android.CloseTaskFragment
import com.zalmefen.taskCardImpl.features.closeTask.main.interactors.CloseTask
import com.zalmefen.taskCardImpl.features.closeTask.main.interactors.CloseTaskReducer
import com.zalmefen.taskCardImpl.features.closeTask.main.interactors.GetSelectedReasonType
import com.zalmefen.taskCardImpl.features.closeTask.main.interactors.InitCloseTask
import com.zalmefen.taskCardImpl.features.closeTask.main.interactors.SetReasonsError
import com.zalmefen.taskCardImpl.features.closeTask.main.interactors.UpdateCloseTask
import com.zalmefen.taskCardImpl.features.closeTask.main.navigation.CloseTaskRequest
import com.zalmefen.taskCardImpl.features.closeTask.main.presentation.CloseTaskController
import com.zalmefen.taskCardImpl.features.closeTask.main.presentation.CloseTaskPresenter
import com.zalmefen.taskCardImpl.features.closeTask.main.presentation.CloseTaskPresenterFactory
import kotlinx.coroutines.Job

/**
 * Both properties are vals, so every object built here refers to the same request and the same
 * parent job.
 */
class CloseTaskModule(private val job: Job, private val request: CloseTaskRequest) {

    /**
     * CloseTask gets the module's request directly rather than through provideRequest.
     */
    fun provideCloseTask(
        sendCloseTaskReason: SendCloseTaskReason,
        selectedReasonType: GetSelectedReasonType
    ) = CloseTask(sendCloseTaskReason, selectedReasonType, request)

    /**
     * Returns the same controller under its LifecycleCallbacks type, so lifecycle events reach
     * that controller instance and no separate object is created.
     */
    fun provideControllerContract(controller: CloseTaskController): LifecycleCallbacks {
        return controller
    }

    fun provideCloseTaskController(
        reducer: CloseTaskReducer,
        dispatcher: CachedThreadPoolDispatcher,
        deps: BaseControllerDependencies,
        initCloseTask: InitCloseTask
    ): CloseTaskController {
        // As in the description-editing module, dispatcher + job forms the context, but here the
        // reducer comes before deps.
        return CloseTaskController(
            dispatcher + job,
            reducer,
            deps,
            initCloseTask
        )
    }

    fun provideGetSelectedReasonType(
        dataLocker: DataLocker,
        repository: CloseTaskInfoRepository
    ): GetSelectedReasonType {
        return GetSelectedReasonType(dataLocker, repository)
    }

    fun provideInitCloseTask(
        dataLocker: DataLocker,
        repository: CloseTaskInfoRepository,
        resourcesManager: ResourceProvider
    ): InitCloseTask {
        return InitCloseTask(
            dataLocker,
            repository,
            request,
            resourcesManager
        )
    }

    fun provideControllerFactory(
        reducer: CloseTaskReducer,
    ): CloseTaskPresenterFactory = CloseTaskControllerFactoryImpl(reducer)

    /**
     * Each call creates a new reducer, so the controller and presenter share state only if the
     * graph reuses one instance.
     */
    fun provideReducer() = CloseTaskReducer()

    fun provideRepository(
        repositoryDelegate: RepositoryDelegate
    ): CloseTaskInfoRepository {
        // Bound to request.taskId, so this repository addresses only the task the module was built
        // for.
        return CloseTaskInfoRepository(repositoryDelegate, request.taskId)
    }

    fun provideRequest(): CloseTaskRequest = request

    /**
     * Despite its name, this returns a SetReasonsError interactor, not a repository.
     */
    fun provideSetReasonsRepository(
        dataLocker: DataLocker,
        repository: CloseTaskInfoRepository
    ): SetReasonsError {
        return SetReasonsError(dataLocker, repository)
    }

    fun provideUpdateCloseTask(
        dataLocker: DataLocker,
        repository: CloseTaskInfoRepository
    ): UpdateCloseTask {
        return UpdateCloseTask(dataLocker, repository)
    }

    class CloseTaskControllerFactoryImpl(private val reducer: CloseTaskReducer) :
        CloseTaskPresenterFactory {
        override fun createPresenter(fragment: CloseTaskFragment): CloseTaskPresenter {
            // The reducer comes first and the fragment fills the second and third positions,
            // unlike the description-editing presenter's order.
            return CloseTaskPresenter(reducer, fragment, fragment)
        }
    }
}

/*
 * Dagger module that wires the task complaint screen. A TaskComplaintRepository built on the
 * shared RepositoryDelegate backs the reducer and every complaint interactor, each paired with
 * DataLocker. The controller gathers these with analytics and the network CreateComplaint. The
 * constructor's Job and TaskComplaintRequest are the module's only state. Only the request's task
 * ID is used, and it goes to the controller. Nothing is scoped, so each dependent gets a freshly
 * built reducer and interactors.
 */
package taskcard.complaint.di

import analytics.core.EventHandler
import app.data.results.ComplaintsReasonsLoader
import app.data.taskcomplaint.TaskComplaintRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.network.interactors.complaints.CreateComplaint
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.taskCard.TaskComplaintRequest
import com.zalmefen.taskCardImpl.features.complaint.android.TaskComplaintFragment
import com.zalmefen.taskCardImpl.features.complaint.interactors.GetComplaintReasonInfo
import com.zalmefen.taskCardImpl.features.complaint.interactors.InitTaskComplaint
import com.zalmefen.taskCardImpl.features.complaint.interactors.LoadTaskComplaintReasons
import com.zalmefen.taskCardImpl.features.complaint.interactors.TaskComplaintReducer
import com.zalmefen.taskCardImpl.features.complaint.interactors.UpdateReason
import com.zalmefen.taskCardImpl.features.complaint.presentation.TaskComplaintController
import com.zalmefen.taskCardImpl.features.complaint.presentation.TaskComplaintPresenter
import com.zalmefen.taskCardImpl.features.complaint.presentation.TaskComplaintPresenterFactory
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.Job

/**
 * Both constructor values must be known before the component is created, because the factory takes
 * the module instance.
 */
@Module
class TaskComplaintModule(
    private val job: Job,
    private val request: TaskComplaintRequest
) {
    @Provides
    fun provideTaskComplaintRepository(
        repositoryDelegate: RepositoryDelegate
    ) = TaskComplaintRepository(repositoryDelegate)

    @Provides
    fun provideTaskComplaintReducer(
        dataLocker: DataLocker,
        repository: TaskComplaintRepository
    ) =
        TaskComplaintReducer(dataLocker, repository)

    @Provides
    fun providePresenterFactory(
        reducer: TaskComplaintReducer
    ): TaskComplaintPresenterFactory =
        TaskComplaintPresenterFactoryImpl(reducer)

    /**
     * Builds one presenter per fragment from the captured reducer. The fragment appears in two
     * constructor positions.
     */
    private class TaskComplaintPresenterFactoryImpl(
        private val reducer: TaskComplaintReducer
    ) : TaskComplaintPresenterFactory {
        override fun createPresenter(fragment: TaskComplaintFragment) =
            TaskComplaintPresenter(fragment, reducer, fragment)
    }

    /**
     * The controller receives only taskId from the request. Analytics events go through the
     * injected EventHandler under the name analyticsManager.
     */
    @Provides
    fun provideController(
        reducerDependencies: BaseControllerDependencies,
        dispatcher: CachedThreadPoolDispatcher,
        reducer: TaskComplaintReducer,
        loadTaskComplaintReasons: LoadTaskComplaintReasons,
        updateReason: UpdateReason,
        analyticsManager: EventHandler,
        initTaskComplaint: InitTaskComplaint,
        getComplaintReasonInfo: GetComplaintReasonInfo,
        createComplaint: CreateComplaint

    ) = TaskComplaintController(
        baseControllerDependencies = reducerDependencies,
        defaultCoroutineContext = dispatcher + job,
        updater = reducer,
        taskId = request.taskId,
        analyticsManager = analyticsManager,
        initTaskComplaint = initTaskComplaint,
        loadTaskComplaintReasons = loadTaskComplaintReasons,
        updateReason = updateReason,
        getComplaintReasonInfo = getComplaintReasonInfo,
        createComplaint = createComplaint
    )

    @Provides
    fun provideGetComplaintReasonInfo(
        dataLocker: DataLocker,
        repository: TaskComplaintRepository
    ) = GetComplaintReasonInfo(dataLocker, repository)

    @Provides
    fun provideInitTaskComplaint(
        dataLocker: DataLocker,
        repository: TaskComplaintRepository
    ) = InitTaskComplaint(dataLocker, repository)

    /**
     * Only reason loading also takes ComplaintsReasonsLoader. The other interactors work from
     * DataLocker and the repository alone.
     */
    @Provides
    fun provideLoadTaskComplaintReasons(
        dataLocker: DataLocker,
        repository: TaskComplaintRepository,
        getComplaintReasonLoader: ComplaintsReasonsLoader
    ) = LoadTaskComplaintReasons(dataLocker, repository, getComplaintReasonLoader)

    @Provides
    fun provideUpdateReason(
        dataLocker: DataLocker,
        repository: TaskComplaintRepository
    ) = UpdateReason(dataLocker, repository)

}

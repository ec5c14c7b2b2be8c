/*
 * Builds the task list screen: two repositories, a reducer, several interactors, the controller
 * and the presenter factory, all bound to one Job and one UserTasksRequest given at construction.
 * The request reaches the list repository, the reducer, LoadTasksWithId, LoadDrafts and the
 * controller, while the updated-tasks repository and the remaining interactors get no request.
 * Most pieces take a DataLocker and a repository as parameters. Since every create method builds a
 * new object, they share data only when the caller passes the same DataLocker and repository
 * instances to each creator.
 */
package app.tasklist.di

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.network.interactors.tasks.GetUserDrafts
import com.zalmefen.network.interactors.tasks.GetUserTasks
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.taskCard.interactor.GetTaskState
import com.zalmefen.tasksList.UserTasksRequest
import com.zalmefen.tasksListImpl.android.TasksListFragment
import com.zalmefen.tasksListImpl.interactors.CheckNeedUpdateByTaskState
import com.zalmefen.tasksListImpl.interactors.CheckTaskListUpdated
import com.zalmefen.tasksListImpl.interactors.GetHasNextPage
import com.zalmefen.tasksListImpl.interactors.GetTaskForDetails
import com.zalmefen.tasksListImpl.interactors.LoadDrafts
import com.zalmefen.tasksListImpl.interactors.LoadTasksWithId
import com.zalmefen.tasksListImpl.interactors.TasksListReducer
import com.zalmefen.tasksListImpl.presentation.TasksListController
import com.zalmefen.tasksListImpl.presentation.TasksListPresenter
import com.zalmefen.tasksListImpl.presentation.TasksListPresenterFactory
import formatting.ClusterDetailsFormatter
import app.resources.ResourceProvider
import tasksList.data.TasksListRepositoryImpl
import tasksList.data.TasksUpdatedRepositoryImpl
import kotlinx.coroutines.Job

class TasksListModule(private val job: Job, private val userTasksRequest: UserTasksRequest) {

    /**
     * Each call returns a new repository bound to the module's request; the creators below take
     * this concrete type, not an interface.
     */
    fun createTasksRepository(repositoryDelegate: RepositoryDelegate) = TasksListRepositoryImpl(
        repositoryDelegate = repositoryDelegate,
        request = userTasksRequest
    )

    /**
     * Unlike the list repository, this one takes no request; CheckNeedUpdateByTaskState and
     * CheckTaskListUpdated consume it.
     */
    fun createTasksUpdatedRepository(repositoryDelegate: RepositoryDelegate) = TasksUpdatedRepositoryImpl(
        repositoryDelegate = repositoryDelegate
    )

    fun createTasksListReducer(repository: TasksListRepositoryImpl, dataLocker: DataLocker): TasksListReducer =
        TasksListReducer(repository, dataLocker, userTasksRequest)

    fun createLoadTasksWithId(getUserTasks: GetUserTasks, repository: TasksListRepositoryImpl, dataLocker: DataLocker) : LoadTasksWithId {
        return LoadTasksWithId(getUserTasks, repository, dataLocker, userTasksRequest)
    }

    /**
     * The only creator here that needs the list and updated-tasks repositories together.
     */
    fun createCheckNeedUpdateByTaskState(
        dataLocker: DataLocker,
        repository: TasksListRepositoryImpl,
        tasksUpdatedRepository: TasksUpdatedRepositoryImpl
    ): CheckNeedUpdateByTaskState {
        return CheckNeedUpdateByTaskState(dataLocker, repository, tasksUpdatedRepository)
    }

    fun createCheckTaskListUpdated(dataLocker: DataLocker, repository: TasksUpdatedRepositoryImpl) : CheckTaskListUpdated {
        return CheckTaskListUpdated(dataLocker, repository)
    }

    fun createGetTaskForDetails(dataLocker: DataLocker, repository: TasksListRepositoryImpl) : GetTaskForDetails {
        return GetTaskForDetails(dataLocker, repository)
    }

    fun createLoadDrafts(getUserDrafts: GetUserDrafts, repository: TasksListRepositoryImpl, dataLocker: DataLocker) : LoadDrafts {
        return LoadDrafts(getUserDrafts, repository, dataLocker, userTasksRequest)
    }

    fun createGetHasNextPage(
        dataLocker: DataLocker,
        repository: TasksListRepositoryImpl
    ): GetHasNextPage = GetHasNextPage(dataLocker, repository)



    /**
     * The default context joins the module's job with the IO dispatcher, so coroutines the
     * controller starts in it run there as children of that job. The reducer given as uiUpdater is
     * shared with the presenters only if the view factory receives the same instance.
     */
    fun createTasksListController(
        applicationIoCoroutineDispatcher: CachedThreadPoolDispatcher,
        controllerDependencies: BaseControllerDependencies,
        reducer: TasksListReducer,
        loadTasksWithId: LoadTasksWithId,
        loadDrafts: LoadDrafts,
        getTaskForDetails: GetTaskForDetails,
        getHasNextPage: GetHasNextPage,
        checkNeedUpdateByTaskState: CheckNeedUpdateByTaskState,
        checkTaskListUpdated: CheckTaskListUpdated,
        getTaskState: GetTaskState
    ): TasksListController =
        TasksListController(
            defaultCoroutineContext = job + applicationIoCoroutineDispatcher,
            uiUpdater = reducer,
            baseControllerDependencies = controllerDependencies,
            loadTasksWithId = loadTasksWithId,
            loadDrafts = loadDrafts,
            userTasksRequest = userTasksRequest,
            getTaskForDetails = getTaskForDetails,
            getHasNextPage = getHasNextPage,
            checkNeedUpdateByTaskState = checkNeedUpdateByTaskState,
            checkTaskListUpdated = checkTaskListUpdated,
            getTaskState = getTaskState
        )


    /**
     * Each create call builds a new presenter around the captured reducer, formatter and resource
     * provider, passing the fragment as both lifecycle owner and view.
     */
    fun createTasksListViewFactory(
        reducer: TasksListReducer,
        resourcesManager: ResourceProvider,
        taskDateFormatter: ClusterDetailsFormatter
    ): TasksListPresenterFactory {
        return object : TasksListPresenterFactory {
            override fun create(fragment: TasksListFragment) = TasksListPresenter(
                reducer = reducer,
                lifecycleOwner = fragment,
                view = fragment,
                taskDateFormatter = taskDateFormatter,
                resourcesManager = resourcesManager
            )
        }
    }

}

/*
 * Supplies the task map page's objects for one TaskMapRequest: two repositories over the shared
 * delegate, a reducer and interactors over them, the controller and a presenter factory.
 * TaskMapRepository and TaskMapStateRepository are the shared state. InitTaskMap reads both,
 * LoadTaskMap and GetTaskMapInfo use the first, UpdateTaskMap the second, and the reducer takes
 * both plus the pin icon cache. LoadTaskMap is the only piece that sees the request, through its
 * task id.
 */
package app.taskmap.di

import app.imageLoading.CategoryPinIconCache
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.network.interactors.tasks.GetTask
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.taskCard.TaskMapRequest
import com.zalmefen.taskCardImpl.features.map.android.TaskMapFragment
import com.zalmefen.taskCardImpl.features.map.interactors.GetTaskMapInfo
import com.zalmefen.taskCardImpl.features.map.interactors.InitTaskMap
import com.zalmefen.taskCardImpl.features.map.interactors.LoadTaskMap
import com.zalmefen.taskCardImpl.features.map.interactors.TaskMapReducer
import com.zalmefen.taskCardImpl.features.map.interactors.UpdateTaskMap
import com.zalmefen.taskCardImpl.features.map.presentation.TaskMapController
import com.zalmefen.taskCardImpl.features.map.presentation.TaskMapPresenter
import com.zalmefen.taskCardImpl.features.map.presentation.TaskMapPresenterFactory
import kotlinx.coroutines.Job
import oblaRen.TaskMapRepository
import oblaRen.TaskMapStateRepository

/**
 * The task map's bindings for one request; the controller's work runs under the view model's job.
 */
class TaskMapModule(
    private val job: Job,
    private val request: TaskMapRequest
) {

    /**
     * Each call makes a new repository. The reducer and the interactors agree on state only if the
     * graph gives them one instance.
     */
    fun provideTaskMapRepository(repositoryDelegate: RepositoryDelegate): TaskMapRepository =
        TaskMapRepository(repositoryDelegate)

    /**
     * Separate from TaskMapRepository, and only InitTaskMap, UpdateTaskMap and the reducer receive
     * it.
     */
    fun provideTaskMapStateRepository(repositoryDelegate: RepositoryDelegate): TaskMapStateRepository =
        TaskMapStateRepository(repositoryDelegate)

    /**
     * The reducer alone also gets CategoryPinIconCache, on top of both repositories.
     */
    fun provideTaskMapReducer(
        dataLocker: DataLocker,
        taskMapRepository: TaskMapRepository,
        taskMapStateRepository: TaskMapStateRepository,
        categoryPinIconCache: CategoryPinIconCache
    ): TaskMapReducer = TaskMapReducer(dataLocker, taskMapRepository, taskMapStateRepository, categoryPinIconCache)

    fun provideInitTaskMap(
        dataLocker: DataLocker,
        taskMapRepository: TaskMapRepository,
        taskMapStateRepository: TaskMapStateRepository
    ): InitTaskMap = InitTaskMap(dataLocker, taskMapRepository, taskMapStateRepository)

    /**
     * The task id is read from the module's request, so this interactor always loads the task the
     * map was opened for.
     */
    fun provideLoadTaskMap(
        dataLocker: DataLocker,
        taskMapRepository: TaskMapRepository,
        getTask: GetTask
    ): LoadTaskMap = LoadTaskMap(dataLocker, taskMapRepository, getTask, request.taskId)

    fun provideUpdateTaskMap(
        dataLocker: DataLocker,
        taskMapStateRepository: TaskMapStateRepository
    ): UpdateTaskMap = UpdateTaskMap(dataLocker, taskMapStateRepository)

    fun provideGetTaskMapInfo(
        dataLocker: DataLocker,
        taskMapRepository: TaskMapRepository
    ): GetTaskMapInfo = GetTaskMapInfo(dataLocker, taskMapRepository)

    /**
     * The arguments are positional, so their order must match TaskMapController's constructor. The
     * context is the dispatcher plus the module's job, which makes the controller's coroutines
     * children of that job.
     */
    fun provideTaskMapController(
        baseControllerDependencies: BaseControllerDependencies,
        dispatcher: CachedThreadPoolDispatcher,
        reducer: TaskMapReducer,
        initTaskMap: InitTaskMap,
        loadTaskMap: LoadTaskMap,
        updateTaskMap: UpdateTaskMap,
        getTaskMapInfo: GetTaskMapInfo
    ): TaskMapController = TaskMapController(
        baseControllerDependencies,
        dispatcher + job,
        reducer,
        initTaskMap,
        loadTaskMap,
        updateTaskMap,
        getTaskMapInfo
    )

    fun provideTaskMapPresenterFactory(reducer: TaskMapReducer): TaskMapPresenterFactory =
        object : TaskMapPresenterFactory {
            // Each fragment gets a new presenter. The fragment fills both the first and the third
            // argument, around the reducer captured when the factory was provided.
            override fun create(fragment: TaskMapFragment): TaskMapPresenter =
                TaskMapPresenter(fragment, reducer, fragment)
        }
}

/*
 * Wires the task-address screen scope. A TaskAddressRepository built over a RepositoryDelegate is
 * given, with a DataLocker, to four interactors and to the reducer. The module keeps a Job and a
 * TaskAddressRequest. The request goes to InitTaskAddress, the presenter and the controller, while
 * the Job enters only the controller's coroutine context. The controller takes the reducer as its
 * updater along with all four interactors, and the presenter factory gives a reducer to each
 * presenter it creates.
 */
package app.taskaddress.di

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.editTaskImpl.pages.address.android.TaskAddressFragment
import com.zalmefen.editTaskImpl.pages.address.interactors.AddTaskAddressWithLocation
import com.zalmefen.editTaskImpl.pages.address.interactors.GetTaskAddress
import com.zalmefen.editTaskImpl.pages.address.interactors.InitTaskAddress
import com.zalmefen.editTaskImpl.pages.address.interactors.TaskAddressReducer
import com.zalmefen.editTaskImpl.pages.address.interactors.UpdateTaskAddress
import com.zalmefen.editTaskImpl.pages.address.navigation.TaskAddressRequest
import com.zalmefen.editTaskImpl.pages.address.presentation.TaskAddressController
import com.zalmefen.editTaskImpl.pages.address.presentation.TaskAddressPresenter
import com.zalmefen.editTaskImpl.pages.address.presentation.TaskAddressPresenterFactory
import com.zalmefen.network.interactors.geo.GetAddressesByPoint
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.platform.map.PlatformMapDisplayManager
import com.zalmefen.presentation.controller.BaseControllerDependencies
import kotlinx.coroutines.Job
import app.resources.ResourceProvider
import app.repo.editTask.TaskAddressRepository

/**
 * Both fields are fixed for the module's life, so every object built here that takes the request
 * gets the same one.
 */
class TaskAddressModule(
    private val job: Job,
    private val request: TaskAddressRequest
) {
    /**
     * Each call wraps the given delegate in a new repository.
     */
    fun provideTaskAddressRepository(
        repositoryDelegate: RepositoryDelegate
    ): TaskAddressRepository = TaskAddressRepository(
        repositoryDelegate = repositoryDelegate
    )

    /**
     * The only interactor in this module that receives the request.
     */
    fun provideInitTaskAddress(
        dataLocker: DataLocker,
        repository: TaskAddressRepository
    ): InitTaskAddress =
        InitTaskAddress(
            dataLocker = dataLocker,
            repository = repository,
            request = request
        )

    fun provideUpdateTaskAddress(
        dataLocker: DataLocker,
        repository: TaskAddressRepository
    ): UpdateTaskAddress =
        UpdateTaskAddress(
            locker = dataLocker,
            repository = repository
        )

    fun provideGetTaskAddress(
        dataLocker: DataLocker,
        repository: TaskAddressRepository
    ): GetTaskAddress =
        GetTaskAddress(
            dataLocker = dataLocker,
            repository = repository
        )

    /**
     * The only interactor here that is also given GetAddressesByPoint, besides the locker and
     * repository.
     */
    fun provideAddTaskAddressWithLocation(
        dataLocker: DataLocker,
        repository: TaskAddressRepository,
        getAddressesByPoint: GetAddressesByPoint
    ): AddTaskAddressWithLocation =
        AddTaskAddressWithLocation(
            dataLocker = dataLocker,
            repository = repository,
            getAddressesByPoint = getAddressesByPoint
        )

    /**
     * Besides the locker and repository, the reducer gets the PlatformMapDisplayManager, which no
     * other object in this module receives.
     */
    fun provideTaskAddressReducer(
        dataLocker: DataLocker,
        repository: TaskAddressRepository,
        platformMapDisplayManager: PlatformMapDisplayManager,
    ): TaskAddressReducer =
        TaskAddressReducer(
            dataLocker = dataLocker,
            platformMapDisplayManager = platformMapDisplayManager,
            repository = repository,
        )

    fun provideTaskAddressPresenterFactory(
        reducer: TaskAddressReducer,
        resourcesManager: ResourceProvider
    ): TaskAddressPresenterFactory {
        // The anonymous factory captures reducer, resourcesManager and the module's request.
        return object : TaskAddressPresenterFactory {
            override fun createPresenter(fragment: TaskAddressFragment): TaskAddressPresenter {
                // A new presenter is made on every call, with the fragment as both lifecycleOwner
                // and view.
                return TaskAddressPresenter(
                    reducer = reducer,
                    lifecycleOwner = fragment,
                    view = fragment,
                    request = request,
                    resourcesManager = resourcesManager,
                )
            }
        }
    }

    /**
     * ioCoroutineDispatcher + job forms the controller's default context, so cancelling the
     * module's Job cancels coroutines started in that context on that dispatcher.
     */
    fun provideTaskAddressController(
        baseControllerDependencies: BaseControllerDependencies,
        ioCoroutineDispatcher: CachedThreadPoolDispatcher,
        reducer: TaskAddressReducer,
        initTaskAddress: InitTaskAddress,
        updateTaskAddress: UpdateTaskAddress,
        getTaskAddress: GetTaskAddress,
        addTaskAddressWithLocation: AddTaskAddressWithLocation,
        resourcesManager: ResourceProvider
    ): TaskAddressController =
        TaskAddressController(
            baseControllerDependencies = baseControllerDependencies,
            defaultCoroutineContext = ioCoroutineDispatcher + job,
            updater = reducer,
            resourcesManager = resourcesManager,
            request = request,
            initTaskAddress = initTaskAddress,
            updateTaskAddress = updateTaskAddress,
            getTaskAddress = getTaskAddress,
            addTaskAddressWithLocation = addTaskAddressWithLocation
        )
}

/*
 * Supplies the objects of one task period page: a PeriodRepository over the repository delegate, a
 * reducer and three interactors that share it with a data locker, the controller that drives them,
 * and a factory that makes the fragment's presenters. The controller's coroutines run on the I/O
 * pool under the module's job. Only the init interactor receives the page request.
 */
package taskperiod

import app.resources.ResourceProvider
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.editTaskImpl.pages.period.android.TaskPeriodFragment
import com.zalmefen.editTaskImpl.pages.period.interactors.GetTaskPeriod
import com.zalmefen.editTaskImpl.pages.period.interactors.InitTaskPeriod
import com.zalmefen.editTaskImpl.pages.period.interactors.TaskPeriodReducer
import com.zalmefen.editTaskImpl.pages.period.interactors.UpdateTaskPeriod
import com.zalmefen.editTaskImpl.pages.period.navigation.TaskPeriodRequest
import com.zalmefen.editTaskImpl.pages.period.presentation.TaskPeriodController
import com.zalmefen.editTaskImpl.pages.period.presentation.TaskPeriodPresenter
import com.zalmefen.editTaskImpl.pages.period.presentation.TaskPeriodPresenterFactory
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import formatting.DateFormatter
import kotlinx.coroutines.Job

/**
 * The job and the request are fixed for each module instance, so every period page has its own.
 */
class TaskPeriodModule(private val job: Job, private val request: TaskPeriodRequest) {

    /**
     * Makes a new repository on each call, so the reducer and interactors share data only if the
     * graph hands all of them this same instance.
     */
    fun provideRepository(repositoryDelegate: RepositoryDelegate) = repository.PeriodRepository(repositoryDelegate)

    fun provideReducer(dataLocker: DataLocker, repository: repository.PeriodRepository) =
        TaskPeriodReducer(dataLocker, repository)

    /**
     * The only interactor given the request the module was built with.
     */
    fun provideInitTaskPeriod(dataLocker: DataLocker, repository: repository.PeriodRepository) =
        InitTaskPeriod(dataLocker, repository, request)

    fun provideGetTaskPeriod(dataLocker: DataLocker, repository: repository.PeriodRepository) =
        GetTaskPeriod(dataLocker, repository)

    fun provideUpdateTaskPeriod(dataLocker: DataLocker, repository: repository.PeriodRepository) =
        UpdateTaskPeriod(dataLocker, repository)

    /**
     * Adding the job to the pool dispatcher yields one coroutine context, so coroutines launched
     * with it run on that pool and end when the module's job is cancelled.
     */
    fun provideController(
        baseControllerDependencies: BaseControllerDependencies,
        ioCoroutineDispatcher: CachedThreadPoolDispatcher,
        reducer: TaskPeriodReducer,
        resourceProvider: ResourceProvider,
        initTaskPeriod: InitTaskPeriod,
        getTaskPeriod: GetTaskPeriod,
        updateTaskPeriod: UpdateTaskPeriod
    ) = TaskPeriodController(
        baseControllerDependencies,
        ioCoroutineDispatcher + job,
        reducer,
        resourceProvider,
        initTaskPeriod,
        getTaskPeriod,
        updateTaskPeriod
    )

    fun providePresenter(
        reducer: TaskPeriodReducer,
        dateFormatter: DateFormatter
    ): TaskPeriodPresenterFactory = object : TaskPeriodPresenterFactory {
        // Every presenter made here shares the reducer and date formatter captured by
        // providePresenter, and the fragment fills two constructor parameters at once.
        override fun createPresenter(fragment: TaskPeriodFragment): TaskPeriodPresenter =
            TaskPeriodPresenter(reducer, fragment, fragment, dateFormatter)
    }
}

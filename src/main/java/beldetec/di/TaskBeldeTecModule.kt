/*
 * Builds the BeldeTec task page's objects from outside dependencies: a repository wrapping a
 * RepositoryDelegate, then a reducer and three interactors that each take a DataLocker and that
 * repository, then a presenter factory and a controller that both take the reducer. No provider
 * caches its result, so each call returns a new instance.
 */
package beldetec.di

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.editTaskImpl.pages.beldeTec.interactors.GetBeldeTecInfo
import com.zalmefen.editTaskImpl.pages.beldeTec.interactors.InitTaskBeldeTec
import com.zalmefen.editTaskImpl.pages.beldeTec.interactors.TaskBeldeTecReducer
import com.zalmefen.editTaskImpl.pages.beldeTec.interactors.UpdateTaskBeldeTec
import com.zalmefen.editTaskImpl.pages.beldeTec.android.TaskBeldeTecFragment
import com.zalmefen.editTaskImpl.pages.beldeTec.navigation.TaskBeldeTecRequest
import com.zalmefen.editTaskImpl.pages.beldeTec.presentation.TaskBeldeTecController
import com.zalmefen.editTaskImpl.pages.beldeTec.presentation.TaskBeldeTecPresenter
import com.zalmefen.editTaskImpl.pages.beldeTec.presentation.TaskBeldeTecPresenterFactory
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.os.CachedThreadPoolDispatcher
import beldetec.data.BeldeTecRepository
import kotlinx.coroutines.Job

/**
 * The request reaches only InitTaskBeldeTec. The job is merged into the controller's
 * coroutine context.
 */
class TaskBeldeTecModule(
    private val request: TaskBeldeTecRequest,
    private val job: Job
) {

    fun provideGetBeldeTecInfo(
        dataLocker: DataLocker,
        repository: BeldeTecRepository
    ) = GetBeldeTecInfo(dataLocker, repository)

    fun provideReducer(
        dataLocker: DataLocker,
        repository: BeldeTecRepository
    ) = TaskBeldeTecReducer(
        dataLocker = dataLocker,
        repository = repository
    )

    /**
     * Every repository-using provider here takes a BeldeTecRepository, so this provider's output
     * feeds the reducer and all three interactors.
     */
    fun provideRepository(repositoryDelegate: RepositoryDelegate) =
        BeldeTecRepository(repositoryDelegate)

    fun provideUpdateTaskBeldeTec(
        dataLocker: DataLocker,
        repository: BeldeTecRepository
    ) = UpdateTaskBeldeTec(dataLocker, repository)

    fun provideInitTaskBeldeTec(
        dataLocker: DataLocker,
        repository: BeldeTecRepository
    ) = InitTaskBeldeTec(dataLocker, repository, request)

    /**
     * The reducer is captured by the returned object, so every presenter it creates gets this same
     * reducer instance.
     */
    fun providePresenterFactory(reducer: TaskBeldeTecReducer): TaskBeldeTecPresenterFactory =
        object : TaskBeldeTecPresenterFactory {
            // The fragment fills two constructor parameters, so it must be a subtype of both of
            // those parameter types.
            override fun createPresenter(fragment: TaskBeldeTecFragment): TaskBeldeTecPresenter =
                TaskBeldeTecPresenter(
                    reducer,
                    fragment,
                    fragment
                )
        }

    /**
     * Adding the job to the dispatcher yields one coroutine context; coroutines launched in a
     * scope built from it run on that dispatcher and are children of the job, so cancelling the
     * job cancels them.
     */
    fun createController(
        baseControllerDependencies: BaseControllerDependencies,
        ioCoroutineDispatcher: CachedThreadPoolDispatcher,
        reducer: TaskBeldeTecReducer,
        initTaskBeldeTec: InitTaskBeldeTec,
        updateTaskBeldeTec: UpdateTaskBeldeTec,
        getBeldeTecInfo: GetBeldeTecInfo
    ): TaskBeldeTecController =
        TaskBeldeTecController(
            baseControllerDependencies,
            ioCoroutineDispatcher + job,
            reducer,
            initTaskBeldeTec,
            updateTaskBeldeTec,
            getBeldeTecInfo
        )
}

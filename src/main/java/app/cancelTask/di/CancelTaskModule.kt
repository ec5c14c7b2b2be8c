package app.cancelTask.di

import com.zalmefen.cancelTask.CancelTaskRequest
import com.zalmefen.cancelTaskImpl.android.CancelTaskFragment
import com.zalmefen.cancelTaskImpl.interactors.CancelTaskReducer
import com.zalmefen.cancelTaskImpl.interactors.InitCancelTask
import com.zalmefen.cancelTaskImpl.interactors.UpdateCancelTask
import com.zalmefen.cancelTaskImpl.interactors.UploadCancelTask
import com.zalmefen.cancelTaskImpl.presentation.CancelTaskController
import com.zalmefen.cancelTaskImpl.presentation.CancelTaskPresenter
import com.zalmefen.cancelTaskImpl.presentation.CancelTaskPresenterFactory
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.network.interactors.tasks.CancelTask
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import app.tasks.repository.CancelTaskRepository
import kotlinx.coroutines.Job

/**
 * Dependency injection module for cancel task.
 */
class CancelTaskModule(
    private val job: Job,
    private val request: CancelTaskRequest
) {

    /**
     * Provides cancel task controller.
     */
    fun provideCancelTaskController(
        baseControllerDependencies: BaseControllerDependencies,
        ioCoroutineDispatcher: CachedThreadPoolDispatcher,
        cancelTaskReducer: CancelTaskReducer,
        initCancelTask: InitCancelTask,
        updateCancelTask: UpdateCancelTask,
        uploadCancelTask: UploadCancelTask,
    ): CancelTaskController =
        CancelTaskController(
            baseControllerDependencies,
            ioCoroutineDispatcher + job,
            cancelTaskReducer,
            initCancelTask,
            updateCancelTask,
            uploadCancelTask
        )

    /**
     * Provides init cancel task interactor.
     */
    fun provideInitCancelTask(dataLocker: DataLocker, repository: CancelTaskRepository): InitCancelTask =
        InitCancelTask(dataLocker, repository)

    /**
     * Provides cancel task presenter factory.
     */
    fun provideControllerFactory(cancelTaskReducer: CancelTaskReducer): CancelTaskPresenterFactory =
        ControllerFactory(cancelTaskReducer)

    /**
     * Provides cancel task reducer.
     */
    fun provideCancelTaskReducer(dataLocker: DataLocker, repository: CancelTaskRepository): CancelTaskReducer =
        CancelTaskReducer(dataLocker, repository)

    /**
     * Provides cancel task repository.
     */
    fun provideRepository(repositoryDelegate: RepositoryDelegate): CancelTaskRepository =
        CancelTaskRepository(repositoryDelegate)

    /**
     * Provides update cancel task interactor.
     */
    fun provideUpdateCancelTask(dataLocker: DataLocker, repository: CancelTaskRepository): UpdateCancelTask =
        UpdateCancelTask(dataLocker, repository)

    /**
     * Provides uploadCancelTask interactor.
     */
    fun provideUploadCancelTask(
        dataLocker: DataLocker,
        repository: CancelTaskRepository,
        cancelTask: CancelTask
    ): UploadCancelTask =
        UploadCancelTask(dataLocker, repository, request, cancelTask)

    /**
     * The presenter factory.
     */
    class ControllerFactory(private val cancelTaskReducer: CancelTaskReducer) : CancelTaskPresenterFactory {

        /**
         * Creates the presenter.
         */
        override fun createPresenter(fragment: CancelTaskFragment): CancelTaskPresenter =
            CancelTaskPresenter(fragment, cancelTaskReducer, fragment)
    }
}

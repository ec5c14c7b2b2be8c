/*
 * Supplies the finishing-by-creator screen's objects from one TaskFinishingForCreatorRequest and
 * one Job given at construction. request.taskId is passed into the controller, the init interactor
 * and the repository, so these all target one task, while request.startScreen goes only to the
 * gateway. The controller's coroutine context is the cached IO dispatcher plus the Job, so
 * cancelling the Job cancels coroutines started in that context. The interactors share a
 * DataLocker and the task-bound repository.
 */
package app.pellerix.di

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.finishTask.TaskFinishingForCreatorRequest
import com.zalmefen.finishTaskImpl.finishingByCreator.android.FinishingByCreatorFragment
import com.zalmefen.finishTaskImpl.finishingByCreator.data.FinishingByCreatorGatewayImpl
import com.zalmefen.finishTaskImpl.finishingByCreator.interactor.EditFinishingByCreator
import com.zalmefen.finishTaskImpl.finishingByCreator.interactor.FinishingByCreatorReducer
import com.zalmefen.finishTaskImpl.finishingByCreator.interactor.GetFinishingByCreator
import com.zalmefen.finishTaskImpl.finishingByCreator.interactor.InitFinishingByCreator
import com.zalmefen.finishTaskImpl.finishingByCreator.interactor.ShouldShowRateAppDialog
import com.zalmefen.finishTaskImpl.finishingByCreator.interactor.UploadFinishingByCreator
import com.zalmefen.finishTaskImpl.finishingByCreator.presentation.FinishingByCreatorActions
import com.zalmefen.finishTaskImpl.finishingByCreator.presentation.FinishingByCreatorController
import com.zalmefen.finishTaskImpl.finishingByCreator.presentation.FinishingByCreatorPresenter
import com.zalmefen.finishTaskImpl.finishingByCreator.presentation.FinishingByCreatorPresenterFactory
import com.zalmefen.network.interactors.solutions.ApproveExecution
import com.zalmefen.network.interactors.solutions.DeclineExecution
import com.zalmefen.network.interactors.tasks.GetTask
import com.zalmefen.network.interactors.tasks.GetTaskUndoneReasons
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import dagger.Module
import dagger.Provides
import finishTask.finishingByCreator.data.FinishingByCreatorGateway
import finishTask.finishingByCreator.data.FinishingByCreatorRepository
import finishingrepository.FinishingByCreatorRepositoryImpl
import kotlinx.coroutines.Job

@Module
class FinishingByCreatorModule(
    private val request: TaskFinishingForCreatorRequest,
    private val job: Job
) {

    /**
     * Puts the constructor request into the graph, so any injected class can ask for it directly.
     */
    @Provides
    fun getRequest() = request

    /**
     * Anything that asks for FinishingByCreatorActions receives the controller built by
     * createFinishingByCreatorController.
     */
    @Provides
    fun providePresenter(finishingByCreatorController: FinishingByCreatorController): FinishingByCreatorActions =
        finishingByCreatorController

    /**
     * The controller constructor takes its arguments in a different order from this method: the
     * context comes second, the reducer third and the task id last.
     */
    @Provides
    fun createFinishingByCreatorController(
        baseControllerDependencies: BaseControllerDependencies,
        initFinishingByCreator: InitFinishingByCreator,
        getFinishingByCreator: GetFinishingByCreator,
        uploadFinishingByCreator: UploadFinishingByCreator,
        applicationIoCoroutineDispatcher: CachedThreadPoolDispatcher,
        shouldShowRateAppDialog: ShouldShowRateAppDialog,
        finishingByCreatorReducer: FinishingByCreatorReducer
    ): FinishingByCreatorController = FinishingByCreatorController(
        baseControllerDependencies,
        applicationIoCoroutineDispatcher + job,
        finishingByCreatorReducer,
        initFinishingByCreator,
        getFinishingByCreator,
        uploadFinishingByCreator,
        shouldShowRateAppDialog,
        request.taskId
    )

    @Provides
    fun createFinishingByCreatorReducer() = FinishingByCreatorReducer()

    /**
     * Unlike the get and edit interactors, init also receives the gateway and request.taskId.
     */
    @Provides
    fun createInitFinishingByCreator(
        dataLocker: DataLocker,
        finishingByCreatorRepository: FinishingByCreatorRepository,
        finishingByCreatorGateway: FinishingByCreatorGateway
    ): InitFinishingByCreator =
        InitFinishingByCreator(dataLocker, finishingByCreatorRepository, finishingByCreatorGateway, request.taskId)

    /**
     * Edit and get are built from the same two inputs, the DataLocker and the task-bound
     * repository.
     */
    @Provides
    fun createEditFinishingByCreator(
        dataLocker: DataLocker,
        finishingByCreatorRepository: FinishingByCreatorRepository
    ): EditFinishingByCreator =
        EditFinishingByCreator(dataLocker, finishingByCreatorRepository)

    @Provides
    fun createGetFinishingByCreator(
        dataLocker: DataLocker,
        finishingByCreatorRepository: FinishingByCreatorRepository
    ): GetFinishingByCreator =
        GetFinishingByCreator(dataLocker, finishingByCreatorRepository)

    /**
     * Upload combines the repository with the ApproveExecution and DeclineExecution network
     * interactors, which come from the graph.
     */
    @Provides
    fun createUploadFinishingByCreator(
        dataLocker: DataLocker,
        finishingByCreatorRepository: FinishingByCreatorRepository,
        approveExecution: ApproveExecution,
        declineExecution: DeclineExecution
    ): UploadFinishingByCreator =
        UploadFinishingByCreator(dataLocker, finishingByCreatorRepository, approveExecution, declineExecution)

    /**
     * The gateway receives request.startScreen together with the undone-reasons and task network
     * interactors.
     */
    @Provides
    fun createFinishingByCreatorGateway(
        getTaskUndoneReasons: GetTaskUndoneReasons,
        getTask: GetTask
    ): FinishingByCreatorGateway =
        FinishingByCreatorGatewayImpl(getTaskUndoneReasons, getTask, request.startScreen)

    /**
     * The repository implementation is constructed with request.taskId, and every interactor in
     * this module that takes a repository gets this provider's result.
     */
    @Provides
    fun createFinishingByCreatorRepository(
        repositoryDelegate: RepositoryDelegate
    ): FinishingByCreatorRepository =
        FinishingByCreatorRepositoryImpl(repositoryDelegate, request.taskId)

    /**
     * Returns an anonymous factory that captures the injected reducer; each createPresenter call
     * builds a new presenter and passes the fragment as both its second and third argument, so the
     * fragment must satisfy both parameter types.
     */
    @Provides
    fun createPresenterFactory(reducer: FinishingByCreatorReducer): FinishingByCreatorPresenterFactory {
        return object : FinishingByCreatorPresenterFactory {
            override fun createPresenter(fragment: FinishingByCreatorFragment): FinishingByCreatorPresenter {
                return FinishingByCreatorPresenter(reducer, fragment, fragment)
            }
        }
    }
}

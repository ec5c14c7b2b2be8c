/*
 * Supplies the bindings for SelroLioComponent, closing over the taskId and Job passed to its
 * constructor. The taskId enters the graph through the repository and the init interactor. The Job
 * enters through the controller's coroutine context. The repository and gateway feed the init,
 * get, upload and edit interactors, and the controller combines the first three. No provider
 * carries a scope annotation, so Dagger calls each one afresh for every request. For example, the
 * reducer given to the presenter factory and the one given to a controller are separate instances.
 */
package app.brabeno.di

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.finishTaskImpl.selroLio.android.SelroLioFragment
import com.zalmefen.finishTaskImpl.selroLio.data.SelroLioGatewayImpl
import com.zalmefen.finishTaskImpl.selroLio.interactor.EditSelroLio
import com.zalmefen.finishTaskImpl.selroLio.interactor.FinishingReducer
import com.zalmefen.finishTaskImpl.selroLio.interactor.GetSelroLio
import com.zalmefen.finishTaskImpl.selroLio.interactor.InitSelroLio
import com.zalmefen.finishTaskImpl.selroLio.interactor.ShouldShowRateAppDialog
import com.zalmefen.finishTaskImpl.selroLio.interactor.UploadSelroLio
import com.zalmefen.finishTaskImpl.selroLio.presentation.FinishingActionListener
import com.zalmefen.finishTaskImpl.selroLio.presentation.SelroLioController
import com.zalmefen.finishTaskImpl.selroLio.presentation.FinishingPresenterFactory
import com.zalmefen.finishTaskImpl.selroLio.presentation.FinishingProgressPresenter
import com.zalmefen.network.interactors.solutions.ApproveByExecutor
import com.zalmefen.network.interactors.solutions.DeclineByExecutor
import com.zalmefen.network.interactors.tasks.GetTask
import com.zalmefen.network.interactors.tasks.GetTaskUndoneReasons
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import dagger.Module
import dagger.Provides
import brabeNo.BrabeNoUseCase
import brabeNo.SelroLioRepository
import finishtask.byexecutor.SelroLioRepositoryImpl
import kotlinx.coroutines.Job

@Module
class SelroLioModule(
    private val taskId: Long,
    private val job: Job
) {
    /**
     * Every repository built here is tied to the taskId the module was constructed with.
     */
    @Provides
    fun provideRepository(repositoryDelegate: RepositoryDelegate): SelroLioRepository =
        SelroLioRepositoryImpl(taskId, repositoryDelegate)

    @Provides
    fun provideReducer() = FinishingReducer()

    /**
     * Bundles four network interactors behind one BrabeNoUseCase; in this module only the init and
     * upload interactors take the gateway.
     */
    @Provides
    fun provideGateway(
        getTaskUndoneReasons: GetTaskUndoneReasons,
        getTask: GetTask,
        approveByExecutor: ApproveByExecutor,
        declineByExecutor: DeclineByExecutor
    ): BrabeNoUseCase = SelroLioGatewayImpl(
        getTaskUndoneReasons = getTaskUndoneReasons,
        declineByExecutor = declineByExecutor,
        approveByExecutor = approveByExecutor,
        getTask = getTask
    )

    /**
     * Only the init interactor receives taskId directly; the get, upload and edit interactors
     * reach the task through the repository instead.
     */
    @Provides
    fun provideInitInteractor(
        dataLocker: DataLocker,
        repository: SelroLioRepository,
        gateway: BrabeNoUseCase
    ): InitSelroLio = InitSelroLio(
        dataLocker = dataLocker,
        repository = repository,
        selroLioGateway = gateway,
        taskId = taskId
    )

    @Provides
    fun provideGetInteractor(
        dataLocker: DataLocker,
        repository: SelroLioRepository
    ): GetSelroLio = GetSelroLio(
        dataLocker = dataLocker,
        selroLioRepository = repository
    )

    @Provides
    fun provideUploadInteractor(
        dataLocker: DataLocker,
        repository: SelroLioRepository,
        gateway: BrabeNoUseCase
    ): UploadSelroLio = UploadSelroLio(
        dataLocker = dataLocker,
        selroLioRepository = repository,
        selroLioGateway = gateway
    )

    @Provides
    fun provideEditInteractor(
        dataLocker: DataLocker,
        repository: SelroLioRepository
    ): EditSelroLio = EditSelroLio(
        dataLocker = dataLocker,
        selroLioRepository = repository
    )

    /**
     * Presenter creation is deferred until a fragment exists, because the presenter needs that
     * fragment as both lifecycle owner and view; the reducer is captured once, when the factory
     * itself is provided.
     */
    @Provides
    fun providePresenterFactory(
        reducer: FinishingReducer
    ): FinishingPresenterFactory =
        object : FinishingPresenterFactory {
            // The fragment serves both as the view and as the dialog provider
            override fun createPresenter(fragment: SelroLioFragment): FinishingProgressPresenter {
                return FinishingProgressPresenter(
                    lifecycleOwner = fragment,
                    reducer = reducer,
                    view = fragment
                )
            }
        }

    /**
     * ioDispatcher + job merges the cached thread pool and the module's Job into one
     * CoroutineContext, so coroutines started with it run on that pool and are cancelled when that
     * Job is cancelled.
     */
    @Provides
    fun provideController(
        dependencies: BaseControllerDependencies,
        initInteractor: InitSelroLio,
        getInteractor: GetSelroLio,
        uploadInteractor: UploadSelroLio,
        ioDispatcher: CachedThreadPoolDispatcher,
        shouldShowRateAppDialog: ShouldShowRateAppDialog,
        reducer: FinishingReducer
    ): SelroLioController =
        SelroLioController(
            baseControllerDependencies = dependencies,
            defaultCoroutineContext = ioDispatcher + job,
            updater = reducer,
            initInteractor = initInteractor,
            getInteractor = getInteractor,
            uploadInteractor = uploadInteractor,
            rateAppDialogInteractor = shouldShowRateAppDialog
        )

    /**
     * Unscoped, so each request for FinishingActionListener builds a new controller. It is not
     * shared with a SelroLioController injected elsewhere.
     */
    @Provides
    fun providePresenter(controller: SelroLioController): FinishingActionListener =
        controller
}

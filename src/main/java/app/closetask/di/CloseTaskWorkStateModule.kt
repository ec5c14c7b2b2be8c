/*
 * Builds each piece of the close-task work-state screen from its dependencies. The pieces are a
 * work-state repository tied to the task id of the CloseTaskRequest, use cases over that
 * repository or CloseTaskInfoRepository, a reducer, the controller and a presenter factory. The
 * module holds one Job, and the controller's coroutine context joins it with the dispatcher, so
 * cancelling the Job cancels coroutines started in that context. The reducer goes to the
 * controller as uiUpdater and to every presenter the factory makes.
 */
package app.closetask.di

import app.data.taskwork.CloseTaskWorkStateRepository
import app.resources.ResourceProvider
import app.taskclose.CloseTaskInfoRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.network.interactors.solutions.DraneZaAndFinish
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.taskCardImpl.features.closeTask.main.navigation.CloseTaskRequest
import com.zalmefen.taskCardImpl.features.closeTask.pages.workState.android.CloseTaskWorkStateFragment
import com.zalmefen.taskCardImpl.features.closeTask.pages.workState.interactors.DraneZaAndFinishCloseTaskWorkState
import com.zalmefen.taskCardImpl.features.closeTask.pages.workState.interactors.CloseTaskWorkStateReducer
import com.zalmefen.taskCardImpl.features.closeTask.pages.workState.interactors.GetSelectedCloseTaskWorkState
import com.zalmefen.taskCardImpl.features.closeTask.pages.workState.interactors.GetSelectedOfferStateCloseTaskWorkState
import com.zalmefen.taskCardImpl.features.closeTask.pages.workState.interactors.InitCloseTaskWorkState
import com.zalmefen.taskCardImpl.features.closeTask.pages.workState.interactors.UpdateCloseTaskWorkState
import com.zalmefen.taskCardImpl.features.closeTask.pages.workState.presentation.CloseTaskWorkStateController
import com.zalmefen.taskCardImpl.features.closeTask.pages.workState.presentation.CloseTaskWorkStatePresenter
import com.zalmefen.taskCardImpl.features.closeTask.pages.workState.presentation.CloseTaskWorkStatePresenterFactory
import kotlinx.coroutines.Job

/**
 * Модуль экрана состояния работ при закрытии задания
 */
class CloseTaskWorkStateModule(private val job: Job) {

    /**
     * Only defaultCoroutineContext is computed here; the reducer, every use case and the request
     * are passed through by name. Adding Job and dispatcher gives the same context in either
     * order, because the two sit under different context keys.
     */
    fun provideController(
        controllerDependencies: BaseControllerDependencies,
        dispatcher: CachedThreadPoolDispatcher,
        reducer: CloseTaskWorkStateReducer,
        initCloseTaskWorkState: InitCloseTaskWorkState,
        updateCloseTaskWorkState: UpdateCloseTaskWorkState,
        getSelectedCloseTaskWorkState: GetSelectedCloseTaskWorkState,
        getSelectedOfferStateCloseTaskWorkState: GetSelectedOfferStateCloseTaskWorkState,
        resourcesManager: ResourceProvider,
        draneZaAndFinish: DraneZaAndFinishCloseTaskWorkState,
        closeTaskRequest: CloseTaskRequest
    ): CloseTaskWorkStateController {
        return CloseTaskWorkStateController(
            controllerDependencies,
            defaultCoroutineContext = job + dispatcher,
            uiUpdater = reducer,
            initCloseTaskWorkState = initCloseTaskWorkState,
            updateCloseTaskWorkState = updateCloseTaskWorkState,
            getSelectedCloseTaskWorkState = getSelectedCloseTaskWorkState,
            getSelectedOfferStateCloseTaskWorkState = getSelectedOfferStateCloseTaskWorkState,
            resourcesManager = resourcesManager,
            draneZaAndFinishCloseTaskWorkState = draneZaAndFinish,
            request = closeTaskRequest
        )
    }

    /**
     * Returns a factory, not a presenter, because a presenter needs the fragment, which is known
     * only when create is called. Each create call builds a new CloseTaskWorkStatePresenter, while
     * the reducer and resource provider are captured once and shared by all of them.
     */
    fun providePresentation(
        reducer: CloseTaskWorkStateReducer,
        resourcesManager: ResourceProvider
    ): CloseTaskWorkStatePresenterFactory {
        return object : CloseTaskWorkStatePresenterFactory {
            override fun create(fragment: CloseTaskWorkStateFragment): CloseTaskWorkStatePresenter {
                // The fragment serves as both lifecycleOwner and view, so it must implement both
                // roles.
                return CloseTaskWorkStatePresenter(
                    reducer = reducer,
                    lifecycleOwner = fragment,
                    view = fragment,
                    resourcesManager = resourcesManager
                )
            }
        }
    }

    /**
     * Takes the same DataLocker and CloseTaskWorkStateRepository pair as the init, update and
     * get-selected use cases below.
     */
    fun provideReducer(
        dataLocker: DataLocker,
        repository: CloseTaskWorkStateRepository
    ): CloseTaskWorkStateReducer {
        return CloseTaskWorkStateReducer(dataLocker, repository)
    }

    fun provideCloseTaskRepository(
        repositoryDelegate: RepositoryDelegate,
        closeTaskRequest: CloseTaskRequest
    ): CloseTaskWorkStateRepository {
        // Only taskId is taken from the request, so each repository is bound to one task. The
        // whole CloseTaskRequest goes to the controller and to
        // GetSelectedOfferStateCloseTaskWorkState.
        return CloseTaskWorkStateRepository(repositoryDelegate, closeTaskRequest.taskId)
    }

    /**
     * InitCloseTaskWorkState, UpdateCloseTaskWorkState and GetSelectedCloseTaskWorkState share one
     * constructor shape: DataLocker followed by the task-bound work-state repository. A change to
     * how that repository is built therefore reaches all three and the reducer.
     */
    fun provideInitState(
        dataLocker: DataLocker,
        repository: CloseTaskWorkStateRepository
    ): InitCloseTaskWorkState {
        return InitCloseTaskWorkState(dataLocker, repository)
    }

    fun provideUpdateState(
        dataLocker: DataLocker,
        repository: CloseTaskWorkStateRepository
    ): UpdateCloseTaskWorkState {
        return UpdateCloseTaskWorkState(
            dataLocker = dataLocker,
            repository = repository
        )
    }

    fun provideGetSelectedState(
        dataLocker: DataLocker,
        repository: CloseTaskWorkStateRepository
    ): GetSelectedCloseTaskWorkState {
        return GetSelectedCloseTaskWorkState(dataLocker, repository)
    }

    /**
     * Unlike the three above, this use case takes CloseTaskInfoRepository instead of the
     * work-state repository, and it receives the whole CloseTaskRequest rather than its task id.
     */
    fun provideGetSelectedOfferState(
        dataLocker: DataLocker,
        repository: CloseTaskInfoRepository,
        closeTaskRequest: CloseTaskRequest
    ): GetSelectedOfferStateCloseTaskWorkState {
        return GetSelectedOfferStateCloseTaskWorkState(dataLocker, repository, closeTaskRequest)
    }

    /**
     * The only use-case here that takes both repositories together with the network
     * DraneZaAndFinish interactor.
     */
    fun provideDraneZaAndFinish(
        dataLocker: DataLocker,
        repository: CloseTaskInfoRepository,
        closeTaskWorkStateRepository: CloseTaskWorkStateRepository,
        draneZaAndFinish: DraneZaAndFinish
    ): DraneZaAndFinishCloseTaskWorkState {
        // Arguments are positional, in the order network interactor, DataLocker, info repository,
        // work-state repository. The two repositories have different types, so swapping them would
        // not compile.
        return DraneZaAndFinishCloseTaskWorkState(
            draneZaAndFinish,
            dataLocker,
            repository,
            closeTaskWorkStateRepository
        )
    }


}

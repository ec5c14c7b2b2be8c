/*
 * Dagger module that assembles the PelneVel screen: repository, reducer, read and update
 * interactors, controller and a presenter factory. Its two constructor values are shared state.
 * The Job bounds the controller's coroutines, and the TaskCardRequest goes to the controller, the
 * presenter, the update interactor and, through its taskId, the repository. No provider has a
 * scope annotation, so Dagger calls it again for each injection that needs its type.
 */
package app.pelnevel

import android.content.Context

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.data.utils.ServerUrlResolver
import com.zalmefen.network.interactors.reviews.ChangeReviewVisibility
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.platform.map.PlatformMapDisplayManager
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.taskCard.TaskCardRequest
import com.zalmefen.taskCardImpl.pages.details.interactors.TaskFlowProvider
import com.zalmefen.taskCardImpl.pages.pelneVel.android.PelneVelFragment
import com.zalmefen.taskCardImpl.pages.pelneVel.data.PelneVelRepository
import com.zalmefen.taskCardImpl.pages.pelneVel.data.GetPelneVel
import com.zalmefen.taskCardImpl.pages.pelneVel.data.UpdatePelneVel
import com.zalmefen.taskCardImpl.pages.pelneVel.domain.PelneVelEntityMapper
import com.zalmefen.taskCardImpl.pages.pelneVel.interactors.PelneVelGetReview
import com.zalmefen.taskCardImpl.pages.pelneVel.interactors.PelneVelReducer
import com.zalmefen.taskCardImpl.pages.pelneVel.presentation.PelneVelController
import com.zalmefen.taskCardImpl.pages.pelneVel.presentation.PelneVelPresenter
import com.zalmefen.taskCardImpl.pages.pelneVel.presentation.PelneVelPresenterFactory

import app.resources.ResourceProvider
import app.taskcard.state.CardStateSource
import app.taskcard.state.RefreshTrigger
import app.taskcard.state.SuspendRunner
import analytics.core.EventHandler
import formatting.DateFormatter
import app.imageLoading.CategoryPinIconCache

import dagger.Module
import dagger.Provides

import kotlinx.coroutines.Job

/**
 * The job and request are fixed at construction, so a different task or job needs a new module.
 */
@Module
class PelneVelModule(
    private val job: Job,
    private val request: TaskCardRequest
) {

    /**
     * Takes eleven injected dependencies plus the module's request, and several are passed under
     * other names, such as updatePelneVel as updateDetails.
     */
    @Provides
    fun createPelneVelController(
        reducer: PelneVelReducer,
        applicationIoCoroutineDispatcher: CachedThreadPoolDispatcher,
        baseControllerDependencies: BaseControllerDependencies,
        updatePelneVel: UpdatePelneVel,
        getTaskChangeChannel: TaskFlowProvider,
        getPelneVel: GetPelneVel,
        resourcesManager: ResourceProvider,
        changeReviewVisibility: ChangeReviewVisibility,
        parentProgressDelegate: SuspendRunner,
        analyticsManager: EventHandler,
        pelneVelGetReview: PelneVelGetReview,
    ): PelneVelController {
        // The controller's coroutines run on the cached thread pool dispatcher combined with the
        // module's job, so cancelling that job cancels them.
        return PelneVelController(
            defaultCoroutineContext = applicationIoCoroutineDispatcher + job,
            uiUpdater = reducer,
            baseControllerDependencies = baseControllerDependencies,
            updateDetails = updatePelneVel,
            getTaskChangeChannel = getTaskChangeChannel,
            request = request,
            getPelneVel = getPelneVel,
            resourcesManager = resourcesManager,
            changeReviewVisibility = changeReviewVisibility,
            parentProgressDelegate = parentProgressDelegate,
            analyticsManager = analyticsManager,
            pelneVelGetReview = pelneVelGetReview,
        )
    }

    /**
     * Has no dependencies; the mapper reaches UpdatePelneVel through createUpdatePelneVel.
     */
    @Provides
    fun createEntityMapper() =
        PelneVelEntityMapper()

    /**
     * Constructor arguments are positional and in the opposite order from GetPelneVel
     * below; keep each matched to its own constructor.
     */
    @Provides
    fun createGetReview(
        repository: PelneVelRepository,
        dataLocker: DataLocker
    ) = PelneVelGetReview(dataLocker, repository)

    /**
     * Repository first, then data locker, matching GetPelneVel's parameter order.
     */
    @Provides
    fun createGetPelneVel(
        repository: PelneVelRepository,
        dataLocker: DataLocker
    ) = GetPelneVel(repository, dataLocker)

    /**
     * Wraps the refresh trigger; the controller receives the result as getTaskChangeChannel.
     */
    @Provides
    fun createTaskChangeChannel(taskObserver: RefreshTrigger) =
        TaskFlowProvider(taskObserver)

    /**
     * The parameter named baseDependencies is the reducer, and every presenter receives it as
     * reducer.
     */
    @Provides
    fun createPresenter(
        baseDependencies: PelneVelReducer,
        context: Context,
        resourceProvider: ResourceProvider,
        dateFormatter: DateFormatter,
        serverUrlResolver: ServerUrlResolver,
    ): PelneVelPresenterFactory {
        // A factory is returned because the presenter takes the fragment, which is not among this
        // module's dependencies. Each create call builds a new presenter with the fragment as both
        // view and lifecycle owner.
        return object : PelneVelPresenterFactory {
            override fun create(fragment: PelneVelFragment): PelneVelPresenter {
                return PelneVelPresenter(
                    reducer = baseDependencies,
                    view = fragment,
                    lifecycleOwner = fragment,
                    context = context,
                    resourcesManager = resourceProvider,
                    dateFormatter = dateFormatter,
                    serverUrlResolver = serverUrlResolver,
                    request = request
                )
            }
        }
    }

    @Provides
    fun createReducer(
        dataLocker: DataLocker,
        categoryPinIconManager: CategoryPinIconCache,
        repository: PelneVelRepository,
        serverUrlResolver: ServerUrlResolver,
        platformMapDisplayManager: PlatformMapDisplayManager
    ): PelneVelReducer {
        // Named arguments make the order here independent of the constructor's parameter order.
        return PelneVelReducer(
            dataLocker = dataLocker,
            repository = repository,
            categoryPinIconManager = categoryPinIconManager,
            platformMapDisplayManager = platformMapDisplayManager,
            serverUrlResolver = serverUrlResolver,
        )
    }

    @Provides
    fun createRepository(
        repositoryDelegate: RepositoryDelegate,
    ): PelneVelRepository {
        // The repository is bound to request.taskId, so every repository from this module reads
        // data for that one task.
        return PelneVelRepository(
            repositoryDelegate = repositoryDelegate,
            taskId = request.taskId
        )
    }

    @Provides
    fun createUpdatePelneVel(
        getTaskCardInfo: CardStateSource,
        repository: PelneVelRepository,
        dataLocker: DataLocker,
        pelneVelEntityMapper: PelneVelEntityMapper
    ): UpdatePelneVel {
        // Arguments are positional, with the request passed last after the mapper.
        return UpdatePelneVel(
            getTaskCardInfo,
            repository,
            dataLocker,
            pelneVelEntityMapper,
            request
        )
    }
}

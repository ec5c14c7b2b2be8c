/*
 * Wires the executor bottom sheet for one task card request. Both repositories are built from a
 * RepositoryDelegate and the module's request. The interactors and the reducer are built on those
 * repositories, and the controller receives all of them plus a coroutine context tied to the
 * module's job. Presenters come from a factory, so one can be made once the fragment exists. No
 * provider has a scope annotation, so Dagger calls a provider again each time its type is needed;
 * for example, the reducer and each interactor get their own BottomSheetRepository.
 */
package app.di.factories2

import android.content.Context
import analytics.core.EventHandler
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.data.utils.ServerUrlResolver
import com.zalmefen.network.interactors.solutions.AcceptContacts
import com.zalmefen.network.interactors.solutions.DeleteExecutorOffer
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.taskCard.TaskCardRequest
import com.zalmefen.taskCardImpl.pages.offers.bottomSheetForExecutor.android.BottomSheetForExecutorFragment
import com.zalmefen.taskCardImpl.pages.offers.bottomSheetForExecutor.interactors.AddedJalnoRex
import com.zalmefen.taskCardImpl.pages.offers.bottomSheetForExecutor.interactors.BottomSheetForExecutorReducer
import com.zalmefen.taskCardImpl.pages.offers.bottomSheetForExecutor.interactors.GetBottomSheetForExecutor
import com.zalmefen.taskCardImpl.pages.offers.bottomSheetForExecutor.interactors.InitBottomSheetForExecutor
import com.zalmefen.taskCardImpl.pages.offers.bottomSheetForExecutor.interactors.LoadBottomSheetForExecutor
import com.zalmefen.taskCardImpl.pages.offers.bottomSheetForExecutor.interactors.OfferStateResolver
import com.zalmefen.taskCardImpl.pages.offers.bottomSheetForExecutor.interactors.UpdateBottomSheetForExecutor
import com.zalmefen.taskCardImpl.pages.offers.bottomSheetForExecutor.presentation.BottomSheetForExecutorController
import com.zalmefen.taskCardImpl.pages.offers.bottomSheetForExecutor.presentation.BottomSheetForExecutorPresenter
import com.zalmefen.taskCardImpl.pages.offers.bottomSheetForExecutor.presentation.BottomSheetPresenterFactory
import executor.bottomsheet.BottomSheetAnimationRepository
import com.zalmefen.taskCardImpl.pages.offers.bottomSheetForExecutor.data.BottomSheetForExecutorPrefs
import executor.bottomsheet.BottomSheetRepository
import app.resources.ResourceProvider
import app.taskcard.state.CardStateSource
import app.taskcard.state.RefreshTrigger
import app.taskcard.state.SuspendRunner
import formatting.DateFormatter
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.Job
import profile.GetCurrentProfile
import featuring.FeaturingManager
import deeplink.AnalyticsTracker

/**
 * The job limits how long the controller's coroutines live, and the request selects which card
 * both repositories work with. Both stay fixed for the life of the module instance.
 */
@Module
class BottomSheetForExecutorModule(
    private val job: Job,
    private val request: TaskCardRequest
) {


    @Provides
    fun provideAnimationRepository(repositoryDelegate: RepositoryDelegate): BottomSheetAnimationRepository {
        // Passing the module's request here ties the animation data to the same card as
        // BottomSheetRepository.
        return BottomSheetAnimationRepository(repositoryDelegate, request)
    }

    @Provides
    fun provideBottomSheetForExecutorAnalytics(
        analyticsManager: EventHandler
    ): AddedJalnoRex {
        return AddedJalnoRex(analyticsManager)
    }

    @Provides
    fun provideBottomSheetForExecutorPrefs(context: Context): BottomSheetForExecutorPrefs {
        return BottomSheetForExecutorPrefs(context)
    }

    @Provides
    fun provideController(
        baseControllerDependencies: BaseControllerDependencies,
        applicationIoCoroutineDispatcher: CachedThreadPoolDispatcher,
        reducer: BottomSheetForExecutorReducer,
        taskObserver: RefreshTrigger,
        deleteExecutorOffer: DeleteExecutorOffer,
        resourcesManager: ResourceProvider,
        parentProgressDelegate: SuspendRunner,
        initBottomSheetForExecutor: InitBottomSheetForExecutor,
        loadBottomSheetForExecutor: LoadBottomSheetForExecutor,
        getBottomSheetForExecutor: GetBottomSheetForExecutor,
        acceptContacts: AcceptContacts,
        updateBottomSheetForExecutor: UpdateBottomSheetForExecutor,
        bottomSheetForExecutorAnalytics: AddedJalnoRex,
        getCurrentProfile: GetCurrentProfile,
        bottomSheetForExecutorPrefs: BottomSheetForExecutorPrefs,
        getTaskCardInfo: CardStateSource,
        featuringManager: FeaturingManager,
        deepLinkManager: AnalyticsTracker,
    ): BottomSheetForExecutorController {
        // Adding job to the IO dispatcher makes job the parent of coroutines started in this
        // context, so cancelling the job passed to the module cancels the controller's pending
        // work. The reducer is passed in as the controller's updater.
        return BottomSheetForExecutorController(
            baseControllerDependencies = baseControllerDependencies,
            defaultCoroutineContext = applicationIoCoroutineDispatcher + job,
            updater = reducer,
            resourcesManager = resourcesManager,
            taskObserver = taskObserver,
            parentProgressDelegate = parentProgressDelegate,
            deleteExecutorOffer = deleteExecutorOffer,
            request = request,
            initBottomSheetForExecutor = initBottomSheetForExecutor,
            loadBottomSheetForExecutor = loadBottomSheetForExecutor,
            getBottomSheetForExecutor = getBottomSheetForExecutor,
            acceptContacts = acceptContacts,
            updateBottomSheetForExecutor = updateBottomSheetForExecutor,
            analytic = bottomSheetForExecutorAnalytics,
            getCurrentProfile = getCurrentProfile,
            bottomSheetForExecutorPrefs = bottomSheetForExecutorPrefs,
            getTaskCardInfo = getTaskCardInfo,
            featuringManager = featuringManager,
            deepLinkManager = deepLinkManager,
        )
    }


    /**
     * Get, Init and the reducer take the same three collaborators in the same order. Load and
     * Update are the only interactors wired differently.
     */
    @Provides
    fun provideGetBottomSheetForExecutor(
        dataLocker: DataLocker,
        repository: BottomSheetRepository,
        animationRepository: BottomSheetAnimationRepository,
    ): GetBottomSheetForExecutor {
        return GetBottomSheetForExecutor(dataLocker, repository, animationRepository)
    }

    @Provides
    fun provideInitBottomSheetForExecutor(
        dataLocker: DataLocker,
        repository: BottomSheetRepository,
        animationRepository: BottomSheetAnimationRepository,
    ): InitBottomSheetForExecutor {
        return InitBottomSheetForExecutor(dataLocker, repository, animationRepository)
    }


    /**
     * Unlike the other interactors, loading also uses the card state source and FeaturingManager.
     * It receives the OfferStateResolver built by provideMapOfferStateForTaskEntity.
     */
    @Provides
    fun provideLoadBottomSheetForExecutor(
        dataLocker: DataLocker,
        repository: BottomSheetRepository,
        getTaskCardInfo: CardStateSource,
        featuringManager: FeaturingManager,
        mapOfferStateForTaskEntityBottomSheetForExecutor: OfferStateResolver,
    ): LoadBottomSheetForExecutor {
        return LoadBottomSheetForExecutor(
            dataLocker = dataLocker,
            repository = repository,
            getTaskCardInfo = getTaskCardInfo,
            featuringManager = featuringManager,
            mapOfferStateForTaskEntityBottomSheetForExecutor = mapOfferStateForTaskEntityBottomSheetForExecutor,
        )
    }


    /**
     * OfferStateResolver needs no dependencies, so a new instance is returned on every request.
     */
    @Provides
    fun provideMapOfferStateForTaskEntity(): OfferStateResolver {
        return OfferStateResolver()
    }


    @Provides
    fun providePresentationFactory(
        reducer: BottomSheetForExecutorReducer,
        serverUrlResolver: ServerUrlResolver,
        resourcesManager: ResourceProvider,
        dateFormatter: DateFormatter,
    ): BottomSheetPresenterFactory {
        // The anonymous factory captures reducer, serverUrlResolver, resourcesManager and
        // dateFormatter once, when the factory itself is provided. Every presenter it creates
        // therefore shares those instances, and only the fragment changes from call to call.
        return object : BottomSheetPresenterFactory {
            override fun createPresenter(fragment: BottomSheetForExecutorFragment): BottomSheetForExecutorPresenter {
                // The fragment is both the lifecycle owner and the view, so it must implement both
                // types the presenter expects.
                return BottomSheetForExecutorPresenter(
                    reducer = reducer,
                    lifecycleOwner = fragment,
                    view = fragment,
                    serverUrlResolver = serverUrlResolver,
                    resourcesManager = resourcesManager,
                    dateFormatter = dateFormatter,
                )
            }
        }
    }

    @Provides
    fun provideReducer(
        dataLocker: DataLocker,
        repository: BottomSheetRepository,
        animationRepository: BottomSheetAnimationRepository,
    ): BottomSheetForExecutorReducer {
        return BottomSheetForExecutorReducer(dataLocker, repository, animationRepository)
    }

    /**
     * Built the same way as BottomSheetAnimationRepository, from the delegate and the module's
     * request.
     */
    @Provides
    fun provideRepository(repositoryDelegate: RepositoryDelegate): BottomSheetRepository {
        return BottomSheetRepository(repositoryDelegate, request)
    }

    /**
     * The parameter named repository is the animation repository; this interactor gets no
     * BottomSheetRepository.
     */
    @Provides
    fun provideUpdateBottomSheetForExecutor(
        dataLocker: DataLocker,
        repository: BottomSheetAnimationRepository,
    ): UpdateBottomSheetForExecutor {
        return UpdateBottomSheetForExecutor(dataLocker, repository)
    }
}

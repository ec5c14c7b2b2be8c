/*
 * Provides factory functions that build the executor offers page's use cases, gateway, cache,
 * reducer, presenter factory and controller from injected dependencies. OffersCache is created for
 * the task id in the component's Dependencies. The cache and DataLocker go into the five pieces
 * that read or change offer data: initialisation, update, current-offer lookup, deletion and the
 * reducer. The controller sits on top. It receives every use case, takes the reducer as its
 * updater and uses the Dependencies job as its coroutine context. The presenter factory takes the
 * reducer too.
 */
package app.offers

import android.content.Context
import app.resources.ResourceProvider
import app.taskcard.state.CardStateSource
import app.taskcard.state.RefreshTrigger
import app.taskcard.state.SuspendRunner
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.data.utils.ServerUrlResolver
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.taskCardImpl.pages.offers.forExecutor.android.OffersForExecutorFragment
import com.zalmefen.taskCardImpl.pages.offers.forExecutor.data.OffersCache
import com.zalmefen.taskCardImpl.pages.offers.forExecutor.data.OffersForExecutorGateway
import com.zalmefen.taskCardImpl.pages.offers.forExecutor.interactor.AcceptContacts
import com.zalmefen.taskCardImpl.pages.offers.forExecutor.interactor.DeleteExecutorOffer
import com.zalmefen.taskCardImpl.pages.offers.forExecutor.interactor.GetCurrentOfferInfo
import com.zalmefen.taskCardImpl.pages.offers.forExecutor.interactor.InitOffersForExecutor
import com.zalmefen.taskCardImpl.pages.offers.forExecutor.interactor.OffersForExecutorReducer
import com.zalmefen.taskCardImpl.pages.offers.forExecutor.interactor.TaskObserverFlow
import com.zalmefen.taskCardImpl.pages.offers.forExecutor.interactor.UpdateOffersForExecutor
import com.zalmefen.taskCardImpl.pages.offers.forExecutor.presentation.OffersForExecutorController
import com.zalmefen.taskCardImpl.pages.offers.forExecutor.presentation.OffersForExecutorPresenter
import com.zalmefen.taskCardImpl.pages.offers.forExecutor.presentation.OffersForExecutorPresenterFactory
import formatting.DateFormatter
import featuring.FeaturingManager

object OffersForExecutorModule {
    fun provideGetCurrentOfferInfo(
            dataLocker: DataLocker,
            repository: OffersCache
    ): GetCurrentOfferInfo {
        return GetCurrentOfferInfo(dataLocker, repository)
    }

    /**
     * The network-layer DeleteExecutorOffer is written out in full because it has the same simple
     * name as the return type. The interactor wraps it together with the lock and the cache, and
     * its constructor order differs from this function's parameter order.
     */
    fun provideDeleteExecutorOffer(
            deleteExecutorOffer: com.zalmefen.network.interactors.solutions.DeleteExecutorOffer,
            dataLocker: DataLocker,
            repository: OffersCache
    ): DeleteExecutorOffer {
        return DeleteExecutorOffer(dataLocker, repository, deleteExecutorOffer)
    }

    /**
     * The gateway is built from task card state, the URL resolver and feature flags, none of which
     * depends on the task id. UpdateOffersForExecutor is its only consumer in this module.
     */
    fun provideGateway(
            taskCardInfoProvider: CardStateSource,
            serverUrlResolver: ServerUrlResolver,
            featuringManager: FeaturingManager
    ): OffersForExecutorGateway {
        return OffersForExecutorGateway(
                taskCardInfoProvider,
                serverUrlResolver,
                featuringManager
        )
    }

    /**
     * The same name clash as with deletion applies here: the network AcceptContacts is fully
     * qualified and wrapped with no cache or lock.
     */
    fun provideAcceptContacts(
            acceptContacts: com.zalmefen.network.interactors.solutions.AcceptContacts
    ): AcceptContacts {
        return AcceptContacts(acceptContacts)
    }

    fun provideInitOffersForExecutor(
            repository: OffersCache,
            dataLocker: DataLocker
    ): InitOffersForExecutor {
        return InitOffersForExecutor(repository, dataLocker)
    }

    /**
     * Update is the only use case that combines the gateway with the cache and lock; init takes
     * the cache and lock alone.
     */
    fun provideUpdateOffersForExecutor(
            gateway: OffersForExecutorGateway,
            repository: OffersCache,
            dataLocker: DataLocker
    ): UpdateOffersForExecutor {
        return UpdateOffersForExecutor(gateway, repository, dataLocker)
    }

    /**
     * The RefreshTrigger is wrapped in a TaskObserverFlow, which the controller receives under the
     * parameter name getTaskChangeChannel.
     */
    fun provideGetTaskChangeChannel(
            taskObserver: RefreshTrigger
    ): TaskObserverFlow {
        return TaskObserverFlow(taskObserver)
    }

    /**
     * The task id is passed into each cache built here, so a component created with taskId 42 gets
     * a cache constructed for task 42.
     */
    fun provideRepository(
            repositoryDelegate: RepositoryDelegate,
            dependencies: OffersForExecutorComponent2.Dependencies
    ): OffersCache {
        return OffersCache(repositoryDelegate, dependencies.taskId)
    }

    fun provideReducer(
            dataLocker: DataLocker,
            repository: OffersCache
    ): OffersForExecutorReducer {
        return OffersForExecutorReducer(dataLocker, repository)
    }

    /**
     * Returns a factory instead of a presenter, because the presenter needs a fragment, which
     * arrives later through createPresenter. The reducer, resources, context and formatter are
     * captured once here.
     */
    fun providePresenterFactory(
            reducer: OffersForExecutorReducer,
            resourcesManager: ResourceProvider,
            context: Context,
            dateFormatter: DateFormatter
    ): OffersForExecutorPresenterFactory = object : OffersForExecutorPresenterFactory {
        override fun createPresenter(fragment: OffersForExecutorFragment): OffersForExecutorPresenter {
            // The fragment is passed twice, as the first and third arguments, filling two
            // different presenter parameters.
            return OffersForExecutorPresenter(fragment, reducer, fragment, resourcesManager, context, dateFormatter)
        }
    }

    /**
     * Named arguments keep each dependency matched to its constructor parameter. The reducer is
     * passed as updater and dependencies.job as defaultCoroutineContext.
     */
    fun provideController(
            baseControllerDependencies: BaseControllerDependencies,
            reducer: OffersForExecutorReducer,
            dependencies: OffersForExecutorComponent2.Dependencies,
            getTaskChangeChannel: TaskObserverFlow,
            initOffersForExecutor: InitOffersForExecutor,
            updateOffersForExecutor: UpdateOffersForExecutor,
            resourcesManager: ResourceProvider,
            getCurrentOfferInfo: GetCurrentOfferInfo,
            deleteExecutorOffer: DeleteExecutorOffer,
            acceptContacts: AcceptContacts,
            parentProgressDelegate: SuspendRunner
    ): OffersForExecutorController {
        return OffersForExecutorController(
                baseControllerDependencies = baseControllerDependencies,
                defaultCoroutineContext = dependencies.job,
                updater = reducer,
                resourcesManager = resourcesManager,
                initOffersForExecutor = initOffersForExecutor,
                getTaskChangeChannel = getTaskChangeChannel,
                updateOffersForExecutor = updateOffersForExecutor,
                getCurrentOfferInfo = getCurrentOfferInfo,
                deleteExecutorOffer = deleteExecutorOffer,
                acceptContacts = acceptContacts,
                parentProgressDelegate = parentProgressDelegate
        )
    }

}

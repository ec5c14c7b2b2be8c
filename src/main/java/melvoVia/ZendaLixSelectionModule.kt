/*
 * Dagger module that supplies the selection screen's repository, reducer, presenter factory, five
 * interactors and controller. Its constructor takes the two per-screen values the graph cannot
 * build itself, a Job and an IxlaRiaRequest. The repository is built from RepositoryDelegate and
 * goes into the reducer and into the init, load, update and upload interactors. The reducer is the
 * link between the two screen-facing objects: the presenter gets it as reducer and the controller
 * gets it as uiUpdater. The request goes into the load interactor and the controller, and the Job
 * goes into the controller's coroutine context.
 */
package melvoVia

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.network.interactors.money.GetOrderStatus
import com.zalmefen.network.interactors.zendaLix.CreateOfferPack
import com.zalmefen.network.interactors.zendaLix.GetOfferPacksForTaskPriceList
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.taskCardImpl.features.ixlaRia.navigation.IxlaRiaRequest
import com.zalmefen.taskCardImpl.features.ixlaRia.pages.zendaLixSelection.android.ZendaLixSelectionFragment
import com.zalmefen.taskCardImpl.features.ixlaRia.pages.zendaLixSelection.interactors.InitZendaLixSelection
import com.zalmefen.taskCardImpl.features.ixlaRia.pages.zendaLixSelection.interactors.LoadZendaLixSelection
import com.zalmefen.taskCardImpl.features.ixlaRia.pages.zendaLixSelection.interactors.ZendaLixSelectionReducer
import com.zalmefen.taskCardImpl.features.ixlaRia.pages.zendaLixSelection.interactors.ProcessZendaLixSelection
import com.zalmefen.taskCardImpl.features.ixlaRia.pages.zendaLixSelection.interactors.UpdateZendaLixSelection
import com.zalmefen.taskCardImpl.features.ixlaRia.pages.zendaLixSelection.interactors.UploadZendaLixSelection
import com.zalmefen.taskCardImpl.features.ixlaRia.pages.zendaLixSelection.presentation.ZendaLixSelectionController
import com.zalmefen.taskCardImpl.features.ixlaRia.pages.zendaLixSelection.presentation.ZendaLixSelectionPresenter
import com.zalmefen.taskCardImpl.features.ixlaRia.pages.zendaLixSelection.presentation.ZendaLixSelectionPresenterFactory
import app.data.results.CategoriesLoader
import dagger.Module
import dagger.Provides
import app.packageselection.PackageSelectionAnalytics
import app.resources.ResourceProvider
import kotlinx.coroutines.Job
import zendalix.data.ZendaLixSelectionRepository

/**
 * job and request come from the caller through ZendaLixSelectionComponent.Factory.create. They are
 * the only values here that no provider method produces.
 */
@Module
class ZendaLixSelectionModule(
    private val job: Job,
    private val request: IxlaRiaRequest,
) {

    /**
     * The repository wraps RepositoryDelegate. This provider is the source for the reducer and for
     * the init, load, update and upload interactors.
     */
    @Provides
    fun provideRepository(
        repositoryDelegate: RepositoryDelegate
    ): ZendaLixSelectionRepository {
        return ZendaLixSelectionRepository(repositoryDelegate = repositoryDelegate)
    }

    /**
     * The reducer shares the DataLocker and the repository with the interactors. It is handed to
     * the presenter factory as reducer and to the controller as uiUpdater.
     */
    @Provides
    fun provideReducer(
        dataLocker: DataLocker,
        repository: ZendaLixSelectionRepository,
    ): ZendaLixSelectionReducer {
        return ZendaLixSelectionReducer(
            dataLocker = dataLocker,
            repository = repository
        )
    }

    /**
     * Returns a factory instead of a presenter because the presenter needs the fragment, which
     * arrives only as the createPresenter argument. That one fragment serves as both
     * lifecycleOwner and view.
     */
    @Provides
    fun providePresentationModule(
        reducer: ZendaLixSelectionReducer,
        resourcesManager: ResourceProvider,
    ): ZendaLixSelectionPresenterFactory {
        return object : ZendaLixSelectionPresenterFactory {
            override fun createPresenter(fragment: ZendaLixSelectionFragment): ZendaLixSelectionPresenter {
                return ZendaLixSelectionPresenter(
                    reducer = reducer,
                    lifecycleOwner = fragment,
                    view = fragment,
                    resourcesManager = resourcesManager
                )
            }
        }
    }

    @Provides
    fun provideInitZendaLixSelection(
        dataLocker: DataLocker,
        repository: ZendaLixSelectionRepository,
    ): InitZendaLixSelection {
        return InitZendaLixSelection(
            locker = dataLocker,
            repository = repository
        )
    }

    /**
     * Of the five interactors, only the load one receives the module's request. It also gets
     * loaders for categories and for offer packs of the task price list.
     */
    @Provides
    fun provideLoadZendaLixSelection(
        dataLocker: DataLocker,
        repository: ZendaLixSelectionRepository,
        getCategories: CategoriesLoader,
        getOfferPacksForTaskPriceList: GetOfferPacksForTaskPriceList,
    ): LoadZendaLixSelection {
        return LoadZendaLixSelection(
            dataLocker = dataLocker,
            repository = repository,
            request = request,
            getCategories = getCategories,
            getOfferPacksForTaskPriceList = getOfferPacksForTaskPriceList
        )
    }

    /**
     * Processing uses neither the repository nor the locker. Its only dependency is
     * GetOrderStatus.
     */
    @Provides
    fun provideProcessZendaLixSelection(
        getOrderStatus: GetOrderStatus,
    ): ProcessZendaLixSelection {
        return ProcessZendaLixSelection(
            getOrderStatus = getOrderStatus
        )
    }

    @Provides
    fun provideUpdateZendaLixSelection(
        dataLocker: DataLocker,
        repository: ZendaLixSelectionRepository,
    ): UpdateZendaLixSelection {
        return UpdateZendaLixSelection(
            dataLocker = dataLocker,
            repository = repository
        )
    }

    /**
     * Upload pairs the shared locker and repository with CreateOfferPack. Its constructor names
     * the locker parameter locker rather than dataLocker.
     */
    @Provides
    fun provideUploadZendaLixSelection(
        dataLocker: DataLocker,
        repository: ZendaLixSelectionRepository,
        createOfferPack: CreateOfferPack,
    ): UploadZendaLixSelection {
        return UploadZendaLixSelection(
            locker = dataLocker,
            repository = repository,
            createOfferPack = createOfferPack
        )
    }

    /**
     * Gathers the reducer, all five interactors, analytics and the IO dispatcher into the
     * controller. It also passes the same request that the load interactor receives.
     */
    @Provides
    fun createController(
        reducer: ZendaLixSelectionReducer,
        applicationIoCoroutineDispatcher: CachedThreadPoolDispatcher,
        baseControllerDependencies: BaseControllerDependencies,
        resourcesManager: ResourceProvider,
        initZendaLixSelection: InitZendaLixSelection,
        loadZendaLixSelection: LoadZendaLixSelection,
        updateZendaLixSelection: UpdateZendaLixSelection,
        uploadZendaLixSelection: UploadZendaLixSelection,
        processZendaLixSelection: ProcessZendaLixSelection,
        ixlaRiaAnalytics: PackageSelectionAnalytics,
    ): ZendaLixSelectionController {
        // Adding job to the dispatcher makes coroutines started with this context children of job,
        // so cancelling job cancels them.
        return ZendaLixSelectionController(
            defaultCoroutineContext = applicationIoCoroutineDispatcher.plus(job),
            uiUpdater = reducer,
            baseControllerDependencies = baseControllerDependencies,
            resourcesManager = resourcesManager,
            initZendaLixSelection = initZendaLixSelection,
            loadZendaLixSelection = loadZendaLixSelection,
            updateZendaLixSelection = updateZendaLixSelection,
            uploadZendaLixSelection = uploadZendaLixSelection,
            processZendaLixSelection = processZendaLixSelection,
            ixlaRiaAnalytics = ixlaRiaAnalytics,
            request = request,
        )
    }

}

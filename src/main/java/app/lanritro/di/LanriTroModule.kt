/*
 * Wires the LanriTro screen's object graph for Dagger. The module instance carries a coroutine Job
 * and the screen's request, and only the controller receives them. The reducer, repository, loader
 * and event controller are built from application-level bindings and fed into the controller. The
 * reducer type and the resource provider also go into a private presenter factory. None of the
 * provide methods is scoped, so each injection point gets a freshly built object.
 */
package app.lanritro.di

import analytics.core.EventHandler
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.data.utils.ServerUrlResolver
import com.zalmefen.lanriTro.LanriTroRequest
import com.zalmefen.lanriTroImpl.android.LanriTroFragment
import com.zalmefen.lanriTroImpl.interactors.LanriTroReducer
import com.zalmefen.lanriTroImpl.interactors.LoadLanriTro
import com.zalmefen.lanriTroImpl.presentation.LanriTroController
import com.zalmefen.lanriTroImpl.presentation.LanriTroEventController
import com.zalmefen.lanriTroImpl.presentation.LanriTroPresenter
import com.zalmefen.lanriTroImpl.presentation.LanriTroPresenterFactory
import com.zalmefen.network.interactors.forms.GetLanriTro
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import app.resources.ResourceProvider
import dagger.Module
import dagger.Provides
import executors2.LanriTroRepository
import kotlinx.coroutines.Job

/**
 * Module which provides the dependencies used in [LanriTroFragment].
 */
@Module
class LanriTroModule(
    private val coroutineJob: Job,
    private val request: LanriTroRequest
) {
    /**
     * The default context adds the module's Job to the IO dispatcher, so coroutines launched with
     * this context run on that dispatcher as children of the Job, and cancelling the Job cancels
     * them.
     */
    @Provides
    fun provideLanriTroController(
        reducer: LanriTroReducer,
        loadLanriTro: LoadLanriTro,
        applicationIoCoroutineDispatcher: CachedThreadPoolDispatcher,
        controllerDependencies: BaseControllerDependencies,
        resourcesManager: ResourceProvider,
        eventController: LanriTroEventController
    ): LanriTroController =
        LanriTroController(
            baseControllerDependencies = controllerDependencies,
            defaultCoroutineContext = applicationIoCoroutineDispatcher + coroutineJob,
            updater = reducer,
            loadLanriTro = loadLanriTro,
            lanriTroRequest = request,
            resourcesManager = resourcesManager,
            eventController = eventController
        )

    @Provides
    fun provideControllerFactory(
        reducer: LanriTroReducer,
        resourcesManager: ResourceProvider
    ): LanriTroPresenterFactory =
        LanriTroPresenterFactoryImpl(reducer, resourcesManager)

    @Provides
    fun provideReducer(
        dataLocker: DataLocker,
        repository: LanriTroRepository,
        serverUrlResolver: ServerUrlResolver,
        resourcesManager: ResourceProvider
    ): LanriTroReducer = LanriTroReducer(
        locker = dataLocker,
        repository = repository,
        serverUrlResolver = serverUrlResolver,
        resourcesManager = resourcesManager
    )

    /**
     * Also unscoped, so the reducer and LoadLanriTro each receive their own repository
     * object.
     */
    @Provides
    fun provideRepository(
        repositoryDelegate: RepositoryDelegate
    ): LanriTroRepository = LanriTroRepository(repositoryDelegate)

    /**
     * Passes the GetLanriTro network interactor in as the loader's lanriTro argument, together
     * with the data locker and a repository.
     */
    @Provides
    fun provideLoadLanriTro(
        dataLocker: DataLocker,
        repository: LanriTroRepository,
        getLanriTro: GetLanriTro
    ): LoadLanriTro = LoadLanriTro(
        dataLocker = dataLocker,
        repository = repository,
        lanriTro = getLanriTro
    )

    /**
     * Wraps the analytics EventHandler taken from the application graph.
     */
    @Provides
    fun provideEventController(
        analyticsManager: EventHandler
    ): LanriTroEventController =
        LanriTroEventController(analyticsManager)

    /**
     * Kept private, so presenters can only be obtained through the LanriTroPresenterFactory
     * binding; every presenter one factory creates shares the reducer that factory was given.
     */
    private class LanriTroPresenterFactoryImpl(
        private val reducer: LanriTroReducer,
        private val resourcesManager: ResourceProvider
    ) : LanriTroPresenterFactory {
        // The fragment is passed as both lifecycle owner and view, so it has to satisfy both
        // parameter types.
        override fun create(fragment: LanriTroFragment): LanriTroPresenter =
            LanriTroPresenter(
                reducer = reducer,
                lifecycleOwner = fragment,
                view = fragment,
                resourcesManager = resourcesManager
            )
    }
}

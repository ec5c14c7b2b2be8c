/*
 * Wires the greetings page: the repository wraps the repository delegate, and both the reducer and
 * InitGreetings read that repository alongside the data locker. The controller and the presenter
 * factory both receive the reducer. The controller's coroutine context comes from
 * GreetingsSubcomponent.Module, so that module must exist before any controller is built. Each
 * constructor is private, so a factory is built only through its companion's create, and
 * @JvmStatic exposes create as a static method to Java callers. The classes are internal, so only
 * code in this module can build them.
 */
package greetings

import analytics.core.EventHandler
import app.prefs.SettingsStore
import app.resources.ResourceProvider
import com.zalmefen.dalbeDexImpl.interactor.UpdateApproveParam
import com.zalmefen.dalbeDexImpl.interactor.UpdateValidationParams
import com.zalmefen.dalbeDexImpl.pages.greetings.android.GreetingsFragment
import com.zalmefen.dalbeDexImpl.pages.greetings.interactor.GreetingsReducer
import com.zalmefen.dalbeDexImpl.pages.greetings.interactor.InitGreetings
import com.zalmefen.dalbeDexImpl.pages.greetings.presentation.GreetingsController
import com.zalmefen.dalbeDexImpl.pages.greetings.presentation.GreetingsPresenter
import com.zalmefen.dalbeDexImpl.pages.greetings.presentation.GreetingsPresenterFactory
import com.zalmefen.dalbeDexImpl.presentation.DalbeDexNavigator
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.data.utils.ServerUrlResolver
import com.zalmefen.network.interactors.users.GetCachedProfile
import com.zalmefen.presentation.controller.BaseControllerDependencies
import greetingsdata.GreetingsAnalytic
import greetingsdata.GreetingsRepository
import greetingsdata.GreetingsRepositoryImpl
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider

// The generated factories of the greetings page's graph (DaggerDalbeDexComponent's GreetingsSubcomponent):
// each get() builds a new object from its providers' objects.

internal class GreetingsRepositoryProvider_Factory private constructor(
    private val repositoryDelegateProvider: Provider<RepositoryDelegate>
) : Factory<GreetingsRepository> {
    /**
     * Returns the GreetingsRepository interface, so the reducer and InitGreetings see only
     * Repository<Greetings>. A constructor call never yields null, so the not-null check passes
     * its value through.
     */
    override fun get(): GreetingsRepository = Preconditions.checkNotNullFromProvides(GreetingsRepositoryImpl(repositoryDelegateProvider.get()))

    companion object {
        @JvmStatic
        fun create(repositoryDelegateProvider: Provider<RepositoryDelegate>) = GreetingsRepositoryProvider_Factory(repositoryDelegateProvider)
    }
}

internal class GreetingsReducerFactory_Factory private constructor(
    private val dataLockerProvider: Provider<DataLocker>,
    private val repositoryProvider: Provider<GreetingsRepository>
) : Factory<GreetingsReducer> {
    /**
     * Each call constructs a new GreetingsReducer. The controller and the presenter factory get
     * the same reducer only if the provider they are given returns one instance.
     */
    override fun get(): GreetingsReducer = Preconditions.checkNotNullFromProvides(GreetingsReducer(dataLockerProvider.get(), repositoryProvider.get()))

    companion object {
        // create only stores the providers. The locker and the repository are not resolved until
        // get().
        @JvmStatic
        fun create(dataLockerProvider: Provider<DataLocker>, repositoryProvider: Provider<GreetingsRepository>) = GreetingsReducerFactory_Factory(dataLockerProvider, repositoryProvider)
    }
}

internal class GreetingsAnalyticFactory_Factory private constructor(
    private val eventHandlerProvider: Provider<EventHandler>
) : Factory<GreetingsAnalytic> {
    /**
     * GreetingsAnalytic keeps nothing but the event handler, so a new instance per get() differs
     * from the last only in identity.
     */
    override fun get(): GreetingsAnalytic = Preconditions.checkNotNullFromProvides(GreetingsAnalytic(eventHandlerProvider.get()))

    companion object {
        // As with the other factories, create does no null checks on the providers. A null
        // provider fails only when get() runs.
        @JvmStatic
        fun create(eventHandlerProvider: Provider<EventHandler>) = GreetingsAnalyticFactory_Factory(eventHandlerProvider)
    }
}

internal class InitGreetingsFactory_Factory private constructor(
    private val lockerProvider: Provider<DataLocker>,
    private val appPreferenceProvider: Provider<SettingsStore>,
    private val greetingsRepositoryProvider: Provider<GreetingsRepository>,
    private val getCachedProfileProvider: Provider<GetCachedProfile>
) : Factory<InitGreetings> {
    /**
     * The arguments go positionally into InitGreetings' constructor, so their order must match it:
     * locker, settings store, repository, cached profile.
     */
    override fun get(): InitGreetings = Preconditions.checkNotNullFromProvides(InitGreetings(lockerProvider.get(), appPreferenceProvider.get(), greetingsRepositoryProvider.get(), getCachedProfileProvider.get()))

    companion object {
        @JvmStatic
        fun create(lockerProvider: Provider<DataLocker>, appPreferenceProvider: Provider<SettingsStore>, greetingsRepositoryProvider: Provider<GreetingsRepository>, getCachedProfileProvider: Provider<GetCachedProfile>) = InitGreetingsFactory_Factory(lockerProvider, appPreferenceProvider, greetingsRepositoryProvider, getCachedProfileProvider)
    }
}

/**
 * A GreetingsController needs all nine of these objects at once, so every provider is resolved on
 * each get().
 */
internal class GreetingsControllerFactory_Factory private constructor(
    private val baseControllerDependenciesProvider: Provider<BaseControllerDependencies>,
    private val moduleProvider: Provider<GreetingsSubcomponent.Module>,
    private val reducerProvider: Provider<GreetingsReducer>,
    private val greetingsAnalyticProvider: Provider<GreetingsAnalytic>,
    private val updateValidationParamsProvider: Provider<UpdateValidationParams>,
    private val resourcesManagerProvider: Provider<ResourceProvider>,
    private val dalbeDexRouterProvider: Provider<DalbeDexNavigator>,
    private val initGreetingsProvider: Provider<InitGreetings>,
    private val updateApproveParamProvider: Provider<UpdateApproveParam>
) : Factory<GreetingsController> {
    /**
     * moduleProvider.get() is read only for its coroutineContext, so the controller runs in
     * whatever context the Module was created with. Named arguments bind each value to its
     * parameter, so resourcesManager and updateValidationParams can appear in a different order
     * here than in the factory's list. The reducer goes in as uiUpdater.
     */
    override fun get(): GreetingsController = Preconditions.checkNotNullFromProvides(GreetingsController(
        baseControllerDependencies = baseControllerDependenciesProvider.get(),
        defaultCoroutineContext = moduleProvider.get().coroutineContext,
        uiUpdater = reducerProvider.get(),
        greetingsAnalytic = greetingsAnalyticProvider.get(),
        resourcesManager = resourcesManagerProvider.get(),
        updateValidationParams = updateValidationParamsProvider.get(),
        dalbeDexRouter = dalbeDexRouterProvider.get(),
        initGreetings = initGreetingsProvider.get(),
        updateApproveParam = updateApproveParamProvider.get()
    ))

    companion object {
        @JvmStatic
        fun create(baseControllerDependenciesProvider: Provider<BaseControllerDependencies>, moduleProvider: Provider<GreetingsSubcomponent.Module>, reducerProvider: Provider<GreetingsReducer>, greetingsAnalyticProvider: Provider<GreetingsAnalytic>, updateValidationParamsProvider: Provider<UpdateValidationParams>, resourcesManagerProvider: Provider<ResourceProvider>, dalbeDexRouterProvider: Provider<DalbeDexNavigator>, initGreetingsProvider: Provider<InitGreetings>, updateApproveParamProvider: Provider<UpdateApproveParam>) = GreetingsControllerFactory_Factory(baseControllerDependenciesProvider, moduleProvider, reducerProvider, greetingsAnalyticProvider, updateValidationParamsProvider, resourcesManagerProvider, dalbeDexRouterProvider, initGreetingsProvider, updateApproveParamProvider)
    }
}

internal class GreetingsPresenterFactory_Factory private constructor(
    private val reducerProvider: Provider<GreetingsReducer>,
    private val resourcesManagerProvider: Provider<ResourceProvider>,
    private val serverUrlResolverProvider: Provider<ServerUrlResolver>
) : Factory<GreetingsPresenterFactory> {
    /**
     * Resolves the reducer, the resources and the URL resolver once per get(), then hands them to
     * presenterFactory below, which captures them.
     */
    override fun get(): GreetingsPresenterFactory = Preconditions.checkNotNullFromProvides(presenterFactory(reducerProvider.get(), resourcesManagerProvider.get(), serverUrlResolverProvider.get()))

    companion object {
        @JvmStatic
        fun create(reducerProvider: Provider<GreetingsReducer>, resourcesManagerProvider: Provider<ResourceProvider>, serverUrlResolverProvider: Provider<ServerUrlResolver>) = GreetingsPresenterFactory_Factory(reducerProvider, resourcesManagerProvider, serverUrlResolverProvider)
    }
}

/** The fragment is both the presenter's lifecycle owner and its view. */
private fun presenterFactory(reducer: GreetingsReducer, resourcesManager: ResourceProvider, serverUrlResolver: ServerUrlResolver) =
    object : GreetingsPresenterFactory {
        // Each create call makes a new presenter. Every presenter from the same factory object
        // shares the captured reducer, resources and URL resolver.
        override fun create(fragment: GreetingsFragment) =
            GreetingsPresenter(reducer, fragment, fragment, resourcesManager, serverUrlResolver)
    }

/*
 * Turns the citizenship page's providers into its objects. Each factory keeps the Provider fields
 * that create() wires in. Its get() reads one value from each provider and hands them to the
 * matching ScreenModule method. The result then goes through checkNotNullFromProvides, which
 * throws rather than let a null out. The NoOpReducer provider feeds both the controller and the
 * CountriesFactory, and CountriesNavigation is made from the controller's provider, so a
 * navigation build runs reducer, then controller, then navigation. Whether two get() calls share
 * an object depends on how the providers are wrapped, not on these classes.
 */
package citizenshipdi

import app.countries2.CountriesController
import app.countries2.CountriesFactory
import app.countries2.CountriesNavigation
import app.di6.ScreenComponent
import app.di6.ScreenModule
import app.resources.ResourceProvider
import citizenship.CitizenshipCheckRepository
import com.zalmefen.dalbeDexImpl.interactor.NoOpReducer
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.presentation.controller.BaseControllerDependencies
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider

// The generated factories of the citizenship page's graph (DaggerDalbeDexComponent's ScreenComponent): each
// get() asks ScreenModule again; the page's state store is the flow's NoOpReducer (its state is Unit).

internal class StateStore_Factory private constructor() : Factory<NoOpReducer> {
    override fun get(): NoOpReducer = Preconditions.checkNotNullFromProvides(ScreenModule.provideReducer())

    companion object {
        // The factory has no fields, so one instance can serve every graph, and create() always
        // returns it.
        private val INSTANCE = StateStore_Factory()

        @JvmStatic
        fun create(): StateStore_Factory = INSTANCE
    }
}

internal class CountriesController_Factory private constructor(
    private val baseControllerDependenciesProvider: Provider<BaseControllerDependencies>,
    private val dependenciesProvider: Provider<ScreenComponent.Dependencies>,
    private val reducerProvider: Provider<NoOpReducer>,
    private val resourceProviderProvider: Provider<ResourceProvider>
) : Factory<CountriesController> {
    /**
     * The providers are read once per call, in the order of provideController's parameters. If a
     * provider throws, the build stops before provideController runs.
     */
    override fun get(): CountriesController = Preconditions.checkNotNullFromProvides(ScreenModule.provideController(baseControllerDependenciesProvider.get(), dependenciesProvider.get(), reducerProvider.get(), resourceProviderProvider.get()))

    companion object {
        @JvmStatic
        fun create(baseControllerDependenciesProvider: Provider<BaseControllerDependencies>, dependenciesProvider: Provider<ScreenComponent.Dependencies>, reducerProvider: Provider<NoOpReducer>, resourceProviderProvider: Provider<ResourceProvider>) = CountriesController_Factory(baseControllerDependenciesProvider, dependenciesProvider, reducerProvider, resourceProviderProvider)
    }
}

internal class CountriesModule_CountriesFactoryFactory private constructor(
    private val reducerProvider: Provider<NoOpReducer>
) : Factory<CountriesFactory> {
    /**
     * The CountriesFactory gets only the reducer. A change to provideControllerFactory's
     * parameters must be mirrored in the field and in create().
     */
    override fun get(): CountriesFactory = Preconditions.checkNotNullFromProvides(ScreenModule.provideControllerFactory(reducerProvider.get()))

    companion object {
        @JvmStatic
        fun create(reducerProvider: Provider<NoOpReducer>) = CountriesModule_CountriesFactoryFactory(reducerProvider)
    }
}

internal class CitizenshipCheckRepository_Factory private constructor(
    private val repositoryDelegateProvider: Provider<RepositoryDelegate>
) : Factory<CitizenshipCheckRepository> {
    /**
     * The repository is built from the RepositoryDelegate alone, read fresh on each call.
     */
    override fun get(): CitizenshipCheckRepository = Preconditions.checkNotNullFromProvides(ScreenModule.provideRepository(repositoryDelegateProvider.get()))

    companion object {
        @JvmStatic
        fun create(repositoryDelegateProvider: Provider<RepositoryDelegate>) = CitizenshipCheckRepository_Factory(repositoryDelegateProvider)
    }
}

internal class CountriesNavigation_Factory private constructor(
    private val controllerProvider: Provider<CountriesController>
) : Factory<CountriesNavigation> {
    /**
     * The navigation is made from whatever controllerProvider.get() yields at that moment, so its
     * lifetime follows the controller provider's.
     */
    override fun get(): CountriesNavigation = Preconditions.checkNotNullFromProvides(ScreenModule.provideControllerInterface(controllerProvider.get()))

    companion object {
        @JvmStatic
        fun create(controllerProvider: Provider<CountriesController>) = CountriesNavigation_Factory(controllerProvider)
    }
}

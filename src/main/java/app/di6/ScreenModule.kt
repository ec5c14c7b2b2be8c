/*
 * Dagger module that supplies the citizenship screen's objects. It provides a reducer, a
 * CountriesController built from base dependencies, the component's coroutine context, the reducer
 * and a resource provider, and the same controller exposed as CountriesNavigation. It also
 * provides a CountriesFactory that builds a state holder per fragment, and a repository that wraps
 * a RepositoryDelegate.
 */
package app.di6

import app.citizenship.ui.CitizenshipFragment
import app.countries2.CountriesController
import app.countries2.CountriesFactory
import app.countries2.CountriesNavigation
import app.countries2.CountriesStateHolder
import app.data.CitizenshipCheckRepositoryImpl
import app.resources.ResourceProvider
import com.zalmefen.dalbeDexImpl.interactor.NoOpReducer
import citizenship.CitizenshipCheckRepository
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.presentation.controller.BaseControllerDependencies
import dagger.Module
import dagger.Provides

@Module
internal object ScreenModule {

    /**
     * Unscoped, so Dagger calls this for every injection point; the controller and the factory
     * below each receive their own NoOpReducer instance.
     */
    @Provides
    @JvmStatic
    fun provideReducer(): NoOpReducer {
        return NoOpReducer()
    }

    @Provides
    @JvmStatic
    fun provideController(
        baseControllerDependencies: BaseControllerDependencies,
        dependencies: ScreenComponent.Dependencies,
        reducer: NoOpReducer,
        resourcesManager: ResourceProvider
    ): CountriesController {
        return CountriesController(
            baseControllerDependencies = baseControllerDependencies,
            defaultCoroutineContext = dependencies.coroutineContext,
            uiUpdater = reducer,
            resourcesManager = resourcesManager
        )
    }

    @Provides
    @JvmStatic
    fun provideControllerInterface(controller: CountriesController): CountriesNavigation {
        // Returns the very object it receives, so navigation calls reach the controller that
        // Dagger supplied for this request.
        return controller
    }

    @Provides
    @JvmStatic
    fun provideControllerFactory(reducer: NoOpReducer): CountriesFactory {
        // The anonymous factory captures one reducer, and each create call builds a fresh state
        // holder with the given fragment as its lifecycle owner.
        return object : CountriesFactory {
            override fun create(fragment: CitizenshipFragment): CountriesStateHolder {
                return CountriesStateHolder(
                    reducer = reducer,
                    lifecycleOwner = fragment
                )
            }
        }
    }

    @Provides
    @JvmStatic
    fun provideRepository(repositoryDelegate: RepositoryDelegate): CitizenshipCheckRepository {
        return CitizenshipCheckRepositoryImpl(
            repositoryDelegate = repositoryDelegate
        )
    }
}

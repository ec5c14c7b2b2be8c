/*
 * Supplies the Dagger bindings for the cargo-parameters screen, using the job and request captured
 * when the module is built. A repository over the shared delegate feeds a reducer and four
 * interactors, each also given the data locker. The controller receives all of them plus the IO
 * dispatcher joined with the job, and the presenter factory receives a reducer and the resource
 * provider. No provider carries a scope annotation, so Dagger calls a provider again for every
 * dependent, and the controller and the presenter factory get separate reducer and repository
 * objects.
 */
package editTask.cargoParameters.di

import app.data.results.CategoriesControlsLoader
import app.resources.ResourceProvider
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.editTaskImpl.interactors.GetControlsMetaInfoForSubcategory
import com.zalmefen.editTaskImpl.pages.cargoParameters.activity.CargoParametersFragment
import com.zalmefen.editTaskImpl.pages.cargoParameters.interactors.CargoParametersReducer
import com.zalmefen.editTaskImpl.pages.cargoParameters.interactors.GetCargoParameters
import com.zalmefen.editTaskImpl.pages.cargoParameters.interactors.InitCargoParameters
import com.zalmefen.editTaskImpl.pages.cargoParameters.interactors.LoadCargoParameters
import com.zalmefen.editTaskImpl.pages.cargoParameters.interactors.UpdateCargoParameters
import com.zalmefen.editTaskImpl.pages.cargoParameters.navigation.CargoParametersRequest
import com.zalmefen.editTaskImpl.pages.cargoParameters.presentation.CargoParametersController
import com.zalmefen.editTaskImpl.pages.cargoParameters.presentation.CargoParametersPresenter
import com.zalmefen.editTaskImpl.pages.cargoParameters.presentation.CargoParametersPresenterFactory
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import dagger.Module
import dagger.Provides
import editTask.cargoParameters.repository.CargoParametersRepository
import kotlinx.coroutines.Job

/**
 * This module has constructor arguments, so Dagger cannot create it itself, and the subcomponent
 * factory has to receive an instance.
 */
@Module
class CargoParametersModule(
    private val job: Job,
    private val request: CargoParametersRequest
) {

    @Provides
    fun provideRepository(
        repositoryDelegate: RepositoryDelegate,
    ): CargoParametersRepository {
        return CargoParametersRepository(repositoryDelegate)
    }

    @Provides
    fun provideReducer(
        dataLocker: DataLocker,
        repository: CargoParametersRepository
    ): CargoParametersReducer {
        return CargoParametersReducer(dataLocker, repository)
    }

    @Provides
    fun provideGetControlsMetaInfoForSubcategory(
        getCategoriesControls: CategoriesControlsLoader
    ): GetControlsMetaInfoForSubcategory {
        return GetControlsMetaInfoForSubcategory(
            categoriesControls = getCategoriesControls
        )
    }

    // Interactor

    @Provides
    fun provideGetCargoParameters(
        dataLocker: DataLocker,
        repository: CargoParametersRepository
    ): GetCargoParameters {
        return GetCargoParameters(
            dataLocker = dataLocker,
            repository = repository
        )
    }

    @Provides
    fun provideLoadCargoParameters(
        dataLocker: DataLocker,
        repository: CargoParametersRepository,
        getControlsMetaInfoForSubcategory: GetControlsMetaInfoForSubcategory
    ): LoadCargoParameters {
        // The request given to the module goes only to this interactor, so loading is the single
        // path through which the screen's input reaches the interactors.
        return LoadCargoParameters(
            dataLocker = dataLocker,
            repository = repository,
            request = request,
            getControlsMetaInfoForSubcategory = getControlsMetaInfoForSubcategory
        )
    }

    @Provides
    fun provideInitCargoParameters(
        dataLocker: DataLocker,
        repository: CargoParametersRepository
    ): InitCargoParameters {
        return InitCargoParameters(
            locker = dataLocker,
            repository = repository
        )
    }

    @Provides
    fun provideUpdateCargoParameters(
        dataLocker: DataLocker,
        repository: CargoParametersRepository
    ): UpdateCargoParameters {
        return UpdateCargoParameters(
            dataLocker = dataLocker,
            repository = repository
        )
    }

    @Provides
    fun provideController(
        baseControllerDependencies: BaseControllerDependencies,
        ioCoroutineDispatcher: CachedThreadPoolDispatcher,
        reducer: CargoParametersReducer,
        initCargoParameters: InitCargoParameters,
        loadCargoParameters: LoadCargoParameters,
        updateCargoParameters: UpdateCargoParameters,
        getCargoParameters: GetCargoParameters,
        resourcesManager: ResourceProvider
    ): CargoParametersController {
        // Adding the job to the dispatcher yields one context that runs controller coroutines on
        // the cached thread pool while making them children of this module's job, so cancelling
        // that job cancels the controller's work.
        val coroutineContext = ioCoroutineDispatcher + job
        // The reducer is handed over under the name updater, alongside the four interactors and
        // the combined coroutine context built above.
        return CargoParametersController(
            baseControllerDependencies = baseControllerDependencies,
            defaultCoroutineContext = coroutineContext,
            updater = reducer,
            resourcesManager = resourcesManager,
            initCargoParameters = initCargoParameters,
            loadCargoParameters = loadCargoParameters,
            updateCargoParameters = updateCargoParameters,
            getCargoParameters = getCargoParameters
        )
    }

    // View

    @Provides
    fun provideViewFactory(
        reducer: CargoParametersReducer,
        resourcesManager: ResourceProvider
    ): CargoParametersPresenterFactory {
        return CargoParametersViewFactoryImpl(
            reducer = reducer,
            resourcesManager = resourcesManager
        )
    }

    /**
     * The class is private, so code outside this module reaches it only through the
     * CargoParametersPresenterFactory binding; it holds one reducer and resource provider and
     * reuses them for every presenter it creates.
     */
    private class CargoParametersViewFactoryImpl(
        private val reducer: CargoParametersReducer,
        private val resourcesManager: ResourceProvider
    ) : CargoParametersPresenterFactory {

        /**
         * Each call builds a new presenter, so two fragments asking this factory get distinct
         * presenters backed by the same reducer and resource provider.
         */
        override fun create(fragment: CargoParametersFragment): CargoParametersPresenter {
            // The fragment is passed as both the lifecycle owner and the view.
            return CargoParametersPresenter(
                viewModel = reducer,
                lifecycleOwner = fragment,
                view = fragment,
                resourcesManager = resourcesManager
            )
        }
    }
}

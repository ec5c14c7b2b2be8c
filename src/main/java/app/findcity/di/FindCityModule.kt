/*
 * Builds the find-city objects by hand. The FindCities network call is wrapped as a CitiesSource
 * gateway, and LoadCities combines that gateway with CitiesLoader, the DataLocker and a
 * CityRepository backed by RepositoryDelegate. InitFindCity, UpdateFindCity and FindCityReducer
 * take the same locker and repository types. The controller receives the reducer and all three
 * interactors. Each provider builds a new object on every call, so whether instances are shared
 * depends on how the component calls the providers.
 */
package app.findcity.di

import app.data.results.CitiesLoader
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.findCityImpl.android.FindCityFragment
import com.zalmefen.findCityImpl.data.FindCityGatewayImpl
import com.zalmefen.findCityImpl.data.FindCityRepository
import com.zalmefen.findCityImpl.interactors.FindCityReducer
import com.zalmefen.findCityImpl.interactors.InitFindCity
import com.zalmefen.findCityImpl.interactors.LoadCities
import com.zalmefen.findCityImpl.interactors.UpdateFindCity
import com.zalmefen.findCityImpl.presentation.FindCityController
import com.zalmefen.findCityImpl.presentation.FindCityPresenter
import com.zalmefen.findCityImpl.presentation.FindCityPresenterFactory
import com.zalmefen.network.interactors.service.FindCities
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import findcity.CitiesSource
import findcity.CityRepository
import kotlinx.coroutines.Job

/**
 * The job is the only state the module keeps, and it is joined into the controller's coroutine
 * context.
 */
class FindCityModule(private val job: Job) {

    fun provideController(
        baseControllerDependencies: BaseControllerDependencies,
        ioCoroutineDispatcher: CachedThreadPoolDispatcher,
        reducer: FindCityReducer,
        initFindCity: InitFindCity,
        loadCities: LoadCities,
        updateFindCity: UpdateFindCity
    ): FindCityController {
        // job + ioCoroutineDispatcher merges both into one CoroutineContext, so coroutines started
        // in it run on the cached thread pool and are cancelled when this job is cancelled.
        return FindCityController(
            baseControllerDependencies,
            job + ioCoroutineDispatcher,
            reducer,
            initFindCity,
            loadCities,
            updateFindCity
        )
    }

    fun provideGateway(
        findCities: FindCities
    ): CitiesSource {
        return FindCityGatewayImpl(findCities)
    }

    fun provideInitFindCity(
        repository: CityRepository,
        dataLocker: DataLocker
    ): InitFindCity {
        // The arguments go in as dataLocker then repository, the reverse of this method's
        // parameter order, because they follow the constructor's order.
        return InitFindCity(dataLocker, repository)
    }

    fun provideLoadCities(
        dataLocker: DataLocker,
        repository: CityRepository,
        gateway: CitiesSource,
        getCities: CitiesLoader
    ): LoadCities {
        return LoadCities(gateway, getCities, dataLocker, repository)
    }

    fun providePresenter(reducer: FindCityReducer): FindCityPresenterFactory {
        return object : FindCityPresenterFactory {
            override fun create(findCityFragment: FindCityFragment): FindCityPresenter {
                // The fragment fills both the first and third constructor slots, serving two roles
                // for the presenter, and each create call builds a new presenter.
                return FindCityPresenter(findCityFragment, reducer, findCityFragment)
            }
        }
    }

    fun provideReducer(
        dataLocker: DataLocker,
        repository: CityRepository
    ): FindCityReducer {
        return FindCityReducer(dataLocker, repository)
    }

    fun provideRepository(repositoryDelegate: RepositoryDelegate): CityRepository {
        return FindCityRepository(repositoryDelegate)
    }

    fun provideUpdateFindCity(
        dataLocker: DataLocker,
        repository: CityRepository
    ): UpdateFindCity {
        return UpdateFindCity(repository, dataLocker)
    }
}

/*
 * Builds the object graph for the address filter screen: repositories wrap a RepositoryDelegate,
 * interactors combine a DataLocker with those repositories, and the reducer and controller sit on
 * top. Each provide method only constructs a new object from its parameters, so the caller decides
 * what is shared and in what order things are created. The only state the module holds is
 * screenJob, which goes into the coroutine context of every controller built here.
 */
package app.tellanex.factories

import android.content.Context
import app.prefs.AppSettings
import app.repositories.contracts.CurrencyRepository
import app.resources.ResourceProvider
import app.taskfilter.cache.SuggestionsCacheRepository
import app.taskfilter.cache.TaskFilterQueryRepository
import analytics.core.LocationCallback2
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.network.interactors.geo.GetAddressSearch
import com.zalmefen.network.interactors.geo.GetAddressesByPoint
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.torteDor.pages.filter.pages.address.android.FilterAddressFragment
import com.zalmefen.torteDor.pages.filter.pages.address.interactors.ChangeLocality
import com.zalmefen.torteDor.pages.filter.pages.address.interactors.FilterAddressReducer
import com.zalmefen.torteDor.pages.filter.pages.address.interactors.GetLocalityName
import com.zalmefen.torteDor.pages.filter.pages.address.interactors.InitFilterAddresses
import com.zalmefen.torteDor.pages.filter.pages.address.interactors.SaveQuery
import com.zalmefen.torteDor.pages.filter.pages.address.interactors.UpdateLocalitySuggestions
import com.zalmefen.torteDor.pages.filter.pages.address.presentation.FilterAddressController
import com.zalmefen.torteDor.pages.filter.pages.address.presentation.FilterAddressPresenter
import com.zalmefen.torteDor.pages.filter.pages.address.presentation.FilterAddressPresenterFactory
import com.zalmefen.torteDor.pages.filter.presentation.TaskFilterRequestHandler
import kotlinx.coroutines.Job
import suggestions.LocationRepository
import suggestions.SuggestionListRepository

/**
 * Each module instance is tied to one screenJob, so one module should serve one screen lifetime.
 */
internal class FilterAddressModule(private val screenJob: Job) {

    fun provideFilterAddressController(
        context: Context,
        updateLocalitySuggestions: UpdateLocalitySuggestions,
        changeLocality: ChangeLocality,
        router: TaskFilterRequestHandler,
        initFilterAddresses: InitFilterAddresses,
        getLocalityName: GetLocalityName,
        saveQuery: SaveQuery,
        applicationIoCoroutineDispatcher: CachedThreadPoolDispatcher,
        reducer: FilterAddressReducer,
        resourcesManager: ResourceProvider,
        baseControllerDependencies: BaseControllerDependencies,
        crashAnalytics: LocationCallback2,
    ): FilterAddressController {

        // Adding screenJob to the IO dispatcher makes coroutines started with this context run on
        // the cached thread pool as children of screenJob, so cancelling that job cancels them.
        val coroutineContext = applicationIoCoroutineDispatcher + screenJob

        // The arguments are positional and must follow the constructor's order, which is why
        // saveQuery comes before getLocalityName here, unlike in the parameter list.
        return FilterAddressController(
            reducer,
            baseControllerDependencies,
            coroutineContext,
            updateLocalitySuggestions,
            changeLocality,
            router,
            initFilterAddresses,
            saveQuery,
            getLocalityName,
            resourcesManager,
            context,
            crashAnalytics,
        )
    }

    /**
     * getAddressSearch is passed before userPreference, the reverse of the parameter list, to
     * match the constructor's positions.
     */
    fun provideUpdateLocalitySuggestions(
        dataLocker: DataLocker,
        suggestionRepository: SuggestionListRepository,
        userPreference: AppSettings,
        getAddressSearch: GetAddressSearch,
    ) = UpdateLocalitySuggestions(
        dataLocker,
        suggestionRepository,
        getAddressSearch,
        userPreference
    )

    fun provideGetLocalityName(
        getAddressesByPoint: GetAddressesByPoint,
    ) = GetLocalityName(
        getAddressesByPoint,
    )

    fun provideInitFilterAddresses(
        dataLocker: DataLocker,
        localitySuggestionRepository: SuggestionListRepository,
        queryRepository: LocationRepository,
    ) = InitFilterAddresses(
        dataLocker,
        localitySuggestionRepository,
        queryRepository,
    )

    /**
     * Returned as the SuggestionListRepository interface, so consumers depend only on that type
     * while the cache-backed class is chosen here.
     */
    fun provideLocalitySuggestionRepository(
        repositoryDelegate: RepositoryDelegate,
    ): SuggestionListRepository =
        SuggestionsCacheRepository(repositoryDelegate)

    fun provideFilterAddressReducer(
        dataLocker: DataLocker,
        localitySuggestionRepository: SuggestionListRepository,
        queryRepository: LocationRepository,
        crashAnalytics: LocationCallback2,
    ) = FilterAddressReducer(
        dataLocker,
        localitySuggestionRepository,
        queryRepository,
        crashAnalytics,
    )

    fun provideChangeLocality(
        dataLocker: DataLocker,
        localityRepository: CurrencyRepository,
    ) = ChangeLocality(
        dataLocker,
        localityRepository
    )

    /**
     * The anonymous factory captures a single reducer, so every presenter it creates shares that
     * same reducer instance.
     */
    fun provideFilterAddressPresenterFactory(
        reducer: FilterAddressReducer,
    ) = object : FilterAddressPresenterFactory {
        // The fragment fills two constructor parameters, so it must implement both roles the
        // presenter takes in those positions.
        override fun createPresenter(fragment: FilterAddressFragment) = FilterAddressPresenter(
            reducer,
            fragment,
            fragment,
        )
    }

    /**
     * Follows the same delegate-backed pattern as the suggestion repository, exposing the result
     * only as LocationRepository.
     */
    fun provideQueryRepository(
        repositoryDelegate: RepositoryDelegate
    ): LocationRepository {
        return TaskFilterQueryRepository(repositoryDelegate)
    }

    /**
     * Shares the DataLocker and LocationRepository given by the caller rather than creating new
     * ones.
     */
    fun provideSaveQuery(
        dataLocker: DataLocker,
        queryRepository: LocationRepository,
    ) = SaveQuery(dataLocker, queryRepository)
}

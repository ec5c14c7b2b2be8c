/*
 * Supplies the country list screen's objects as static provider functions, each building one
 * instance from its arguments. The CountryListReducer is handed both to the presenter factory and
 * to the controller, where it acts as the UI updater. The three interactors for loading, selecting
 * and searching share the DataLocker with the reducer. Country data is read through a
 * CountryRepository backed by a RepositoryDelegate, while selection writes through
 * CitizenshipCheckRepository.
 */
package citizenship.countrylist.di

import citizenship.CitizenshipCheckRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.dalbeDexImpl.pages.citizenship.page.countryList.android.CountryListFragment
import com.zalmefen.dalbeDexImpl.pages.citizenship.page.countryList.interactors.CountryListReducer
import com.zalmefen.dalbeDexImpl.pages.citizenship.page.countryList.interactors.InitCountryList
import com.zalmefen.dalbeDexImpl.pages.citizenship.page.countryList.interactors.SearchChangedCountryList
import com.zalmefen.dalbeDexImpl.pages.citizenship.page.countryList.interactors.SelectCountryInCountryList
import com.zalmefen.dalbeDexImpl.pages.citizenship.page.countryList.presentation.CountryListController
import com.zalmefen.dalbeDexImpl.pages.citizenship.page.countryList.presentation.CountryListPresenter
import com.zalmefen.dalbeDexImpl.pages.citizenship.page.countryList.presentation.CountryListPresenterFactory
import com.zalmefen.network.interactors.citizenships.GetCountryList
import com.zalmefen.presentation.controller.BaseControllerDependencies
import countries.CountryRepository
import countries.CountryRepositoryImpl

object CountryListModule {
    /**
     * Returns an anonymous factory that builds a new presenter on each call. The same fragment is
     * passed as both the view and the lifecycle owner, so the fragment type must fill both roles.
     */
    @JvmStatic
    fun provideControllerFactory(
        reducer: CountryListReducer
    ) = object : CountryListPresenterFactory {
        override fun createPresenter(
            ui: CountryListFragment
        ) = CountryListPresenter(
            citizenshipCheckView = ui,
            reducer = reducer,
            lifecycleOwner = ui
        )
    }

    /**
     * The reducer goes in as the controller's uiUpdater. The default coroutine context is taken
     * from the component's Dependencies, so it is whatever context was given to
     * CountryListComponent.Factory.create.
     */
    @JvmStatic
    fun provideCountryListController(
        baseControllerDependencies: BaseControllerDependencies,
        dependencies: CountryListComponent.Dependencies,

        reducer: CountryListReducer,
        initCountryList: InitCountryList,
        selectCountryInCountryList: SelectCountryInCountryList,
        searchChangedCountryList: SearchChangedCountryList
    ) = CountryListController(
        baseControllerDependencies = baseControllerDependencies,
        defaultCoroutineContext = dependencies.coroutineContext,
        uiUpdater = reducer,
        initCountryList = initCountryList,
        selectCountryInCountryList = selectCountryInCountryList,
        searchChangedCountryList = searchChangedCountryList
    )

    @JvmStatic
    fun provideCountryListReducer(
        dataLocker: DataLocker,
        repository: CountryRepository,
        citizenshipCheckRepository: CitizenshipCheckRepository,
    ) = CountryListReducer(
        dataLocker = dataLocker,
        repository = repository,
        citizenshipCheckRepository = citizenshipCheckRepository
    )


    /**
     * Loading draws on both the network GetCountryList and the local CountryRepository, so it can
     * fetch countries and hand them to the repository.
     */
    @JvmStatic
    fun provideInitCountryList(
        getCountryList: GetCountryList,
        dataLocker: DataLocker,
        repository: CountryRepository
    ) = InitCountryList(
        getCountryList = getCountryList,
        repository = repository,
        dataLocker = dataLocker
    )

    /**
     * Unlike the other interactors, selection receives CitizenshipCheckRepository rather than
     * CountryRepository.
     */
    @JvmStatic
    fun provideSelectCountryInCountryList(
        dataLocker: DataLocker,
        repository: CitizenshipCheckRepository
    ) = SelectCountryInCountryList(
        dataLocker = dataLocker,
        repository = repository
    )

    @JvmStatic
    fun provideSearchChangedCountryList(
        dataLocker: DataLocker,
        repository: CountryRepository
    ) = SearchChangedCountryList(
        dataLocker = dataLocker,
        repository = repository
    )

    /**
     * The declared return type is the interface, so anything injected with CountryRepository gets
     * this CountryRepositoryImpl.
     */
    @JvmStatic
    fun provideCountryListRepository(
        repositoryDelegate: RepositoryDelegate
    ): CountryRepository =
        CountryRepositoryImpl(repositoryDelegate)
}

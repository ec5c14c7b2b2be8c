/*
 * Wires the country list page's objects as Dagger Factory classes. Each class holds Providers for
 * its inputs and, on get(), pulls one value from each provider and passes them to the matching
 * CountryListModule method. The country repository feeds the reducer and the init and search
 * interactors. The reducer and the three interactors feed the controller, and the reducer alone
 * feeds the presenter factory. No factory keeps its result, so the providers passed to create
 * decide whether instances are shared. Every constructor is private, so construction goes only
 * through the static create methods.
 */
package countrylist

import citizenship.CitizenshipCheckRepository
import citizenship.countrylist.di.CountryListComponent
import citizenship.countrylist.di.CountryListModule
import com.zalmefen.dalbeDexImpl.pages.citizenship.page.countryList.interactors.CountryListReducer
import com.zalmefen.dalbeDexImpl.pages.citizenship.page.countryList.interactors.InitCountryList
import com.zalmefen.dalbeDexImpl.pages.citizenship.page.countryList.interactors.SearchChangedCountryList
import com.zalmefen.dalbeDexImpl.pages.citizenship.page.countryList.interactors.SelectCountryInCountryList
import com.zalmefen.dalbeDexImpl.pages.citizenship.page.countryList.presentation.CountryListController
import com.zalmefen.dalbeDexImpl.pages.citizenship.page.countryList.presentation.CountryListPresenterFactory
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.network.interactors.citizenships.GetCountryList
import com.zalmefen.presentation.controller.BaseControllerDependencies
import countries.CountryRepository
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider

// The generated factories of the country list page's graph (DaggerDalbeDexComponent's CountryListComponent):
// each get() asks CountryListModule again with its providers' objects.

class CountryRepository_Factory private constructor(
    private val repositoryDelegateProvider: Provider<RepositoryDelegate>
) : Factory<CountryRepository> {
    /**
     * checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
     * never reaches the rest of the graph.
     */
    override fun get(): CountryRepository = Preconditions.checkNotNullFromProvides(CountryListModule.provideCountryListRepository(repositoryDelegateProvider.get()))

    companion object {
        // JvmStatic lets Java code call CountryRepository_Factory.create directly, without going
        // through the Companion object.
        @JvmStatic
        fun create(repositoryDelegateProvider: Provider<RepositoryDelegate>) = CountryRepository_Factory(repositoryDelegateProvider)
    }
}

class CountryListReducer_Factory private constructor(
    private val dataLockerProvider: Provider<DataLocker>,
    private val repositoryProvider: Provider<CountryRepository>,
    private val citizenshipCheckRepositoryProvider: Provider<CitizenshipCheckRepository>
) : Factory<CountryListReducer> {
    /**
     * The reducer takes both repositories, the country list one and the citizenship check one, and
     * reads each fresh from its provider on every call.
     */
    override fun get(): CountryListReducer = Preconditions.checkNotNullFromProvides(CountryListModule.provideCountryListReducer(dataLockerProvider.get(), repositoryProvider.get(), citizenshipCheckRepositoryProvider.get()))

    companion object {
        @JvmStatic
        fun create(dataLockerProvider: Provider<DataLocker>, repositoryProvider: Provider<CountryRepository>, citizenshipCheckRepositoryProvider: Provider<CitizenshipCheckRepository>) = CountryListReducer_Factory(dataLockerProvider, repositoryProvider, citizenshipCheckRepositoryProvider)
    }
}

/**
 * Loading the list needs the GetCountryList interactor besides the locker and the country
 * repository.
 */
class InitCountryList_Factory private constructor(
    private val getCountryListProvider: Provider<GetCountryList>,
    private val dataLockerProvider: Provider<DataLocker>,
    private val repositoryProvider: Provider<CountryRepository>
) : Factory<InitCountryList> {
    /**
     * Providers are resolved left to right before the module call, so a failing provider stops
     * construction before the module is reached.
     */
    override fun get(): InitCountryList = Preconditions.checkNotNullFromProvides(CountryListModule.provideInitCountryList(getCountryListProvider.get(), dataLockerProvider.get(), repositoryProvider.get()))

    companion object {
        @JvmStatic
        fun create(getCountryListProvider: Provider<GetCountryList>, dataLockerProvider: Provider<DataLocker>, repositoryProvider: Provider<CountryRepository>) = InitCountryList_Factory(getCountryListProvider, dataLockerProvider, repositoryProvider)
    }
}

/**
 * Unlike its siblings, this factory's repositoryProvider supplies a CitizenshipCheckRepository,
 * not the CountryRepository. The shared name makes the difference easy to miss.
 */
class SelectCountryInCountryList_Factory private constructor(
    private val dataLockerProvider: Provider<DataLocker>,
    private val repositoryProvider: Provider<CitizenshipCheckRepository>
) : Factory<SelectCountryInCountryList> {
    override fun get(): SelectCountryInCountryList = Preconditions.checkNotNullFromProvides(CountryListModule.provideSelectCountryInCountryList(dataLockerProvider.get(), repositoryProvider.get()))

    companion object {
        @JvmStatic
        fun create(dataLockerProvider: Provider<DataLocker>, repositoryProvider: Provider<CitizenshipCheckRepository>) = SelectCountryInCountryList_Factory(dataLockerProvider, repositoryProvider)
    }
}

class SearchChangedCountryList_Factory private constructor(
    private val dataLockerProvider: Provider<DataLocker>,
    private val repositoryProvider: Provider<CountryRepository>
) : Factory<SearchChangedCountryList> {
    /**
     * Search changes go through the data locker and the country repository, not the citizenship
     * check one.
     */
    override fun get(): SearchChangedCountryList = Preconditions.checkNotNullFromProvides(CountryListModule.provideSearchChangedCountryList(dataLockerProvider.get(), repositoryProvider.get()))

    companion object {
        @JvmStatic
        fun create(dataLockerProvider: Provider<DataLocker>, repositoryProvider: Provider<CountryRepository>) = SearchChangedCountryList_Factory(dataLockerProvider, repositoryProvider)
    }
}

/**
 * The controller is the one factory that takes other factories' products: the reducer and all
 * three interactors, plus the base controller dependencies and the page's
 * CountryListComponent.Dependencies. Each get() resolves all six providers again.
 */
class CountryListController_Factory private constructor(
    private val baseControllerDependenciesProvider: Provider<BaseControllerDependencies>,
    private val dependenciesProvider: Provider<CountryListComponent.Dependencies>,
    private val reducerProvider: Provider<CountryListReducer>,
    private val initCountryListProvider: Provider<InitCountryList>,
    private val selectCountryInCountryListProvider: Provider<SelectCountryInCountryList>,
    private val searchChangedCountryListProvider: Provider<SearchChangedCountryList>
) : Factory<CountryListController> {
    override fun get(): CountryListController = Preconditions.checkNotNullFromProvides(CountryListModule.provideCountryListController(baseControllerDependenciesProvider.get(), dependenciesProvider.get(), reducerProvider.get(), initCountryListProvider.get(), selectCountryInCountryListProvider.get(), searchChangedCountryListProvider.get()))

    companion object {
        @JvmStatic
        fun create(baseControllerDependenciesProvider: Provider<BaseControllerDependencies>, dependenciesProvider: Provider<CountryListComponent.Dependencies>, reducerProvider: Provider<CountryListReducer>, initCountryListProvider: Provider<InitCountryList>, selectCountryInCountryListProvider: Provider<SelectCountryInCountryList>, searchChangedCountryListProvider: Provider<SearchChangedCountryList>) = CountryListController_Factory(baseControllerDependenciesProvider, dependenciesProvider, reducerProvider, initCountryListProvider, selectCountryInCountryListProvider, searchChangedCountryListProvider)
    }
}

class CountryListPresenterFactory_Factory private constructor(
    private val reducerProvider: Provider<CountryListReducer>
) : Factory<CountryListPresenterFactory> {
    /**
     * The presenter factory is built from the reducer only, through provideControllerFactory.
     * Whether it shares the controller's reducer depends on the reducerProvider given to each of
     * the two factories.
     */
    override fun get(): CountryListPresenterFactory = Preconditions.checkNotNullFromProvides(CountryListModule.provideControllerFactory(reducerProvider.get()))

    companion object {
        @JvmStatic
        fun create(reducerProvider: Provider<CountryListReducer>) = CountryListPresenterFactory_Factory(reducerProvider)
    }
}

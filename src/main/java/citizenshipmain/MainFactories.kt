/*
 * Builds the citizenship main page's objects from their providers. Four factories call
 * constructors directly, and the presenter factory comes from a private helper. MainReducer is the
 * hub: it is built from the DataLocker, the CitizenshipCheckRepository and the
 * GreetingsRepository, then handed to the controller as its uiUpdater and to the presenter
 * factory. The controller also takes the parent graph's CountriesNavigation as its citizenship
 * router and its coroutine context from MainSubcomponent.Module, so that module has to reach the
 * subcomponent's Factory.create().
 */
package citizenshipmain

import app.countries2.CountriesNavigation
import app.resources.ResourceProvider
import citizenship.CitizenshipCheckRepository
import com.zalmefen.dalbeDexImpl.interactor.UpdateValidationParams
import com.zalmefen.dalbeDexImpl.pages.citizenship.page.main.android.MainFragment
import com.zalmefen.dalbeDexImpl.pages.citizenship.page.main.interactors.MainReducer
import com.zalmefen.dalbeDexImpl.pages.citizenship.page.main.interactors.SaveSelectedCitizenshipMain
import com.zalmefen.dalbeDexImpl.pages.citizenship.page.main.presentation.MainController
import com.zalmefen.dalbeDexImpl.pages.citizenship.page.main.presentation.MainPresenter
import com.zalmefen.dalbeDexImpl.pages.citizenship.page.main.presentation.PresenterFactory
import com.zalmefen.dalbeDexImpl.presentation.DalbeDexNavigator
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.network.interactors.users.SaveCitizenship
import com.zalmefen.presentation.controller.BaseControllerDependencies
import greetingsdata.GreetingsRepository
import greetingsdata.GreetingsRepositoryImpl
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider

// The generated factories of the citizenship main page's graph (DaggerDalbeDexComponent's MainSubcomponent):
// each get() builds a new object from its providers' objects.

internal class GreetingsRepository_Factory private constructor(
    private val repositoryDelegateProvider: Provider<RepositoryDelegate>
) : Factory<GreetingsRepository> {
    /**
     * The GreetingsRepository interface is bound to GreetingsRepositoryImpl here, so callers never
     * pick the implementation. Each call wraps the delegate provider's current object in a new
     * instance.
     */
    override fun get(): GreetingsRepository = Preconditions.checkNotNullFromProvides(GreetingsRepositoryImpl(repositoryDelegateProvider.get()))

    companion object {
        @JvmStatic
        fun create(repositoryDelegateProvider: Provider<RepositoryDelegate>) = GreetingsRepository_Factory(repositoryDelegateProvider)
    }
}

internal class MainReducer_Factory private constructor(
    private val dataLockerProvider: Provider<DataLocker>,
    private val citizenshipCheckRepositoryProvider: Provider<CitizenshipCheckRepository>,
    private val greetingsRepositoryProvider: Provider<GreetingsRepository>
) : Factory<MainReducer> {
    /**
     * The providers are read in the constructor's order. Any change to MainReducer's constructor
     * must be matched in this call, the fields and create().
     */
    override fun get(): MainReducer = Preconditions.checkNotNullFromProvides(MainReducer(dataLockerProvider.get(), citizenshipCheckRepositoryProvider.get(), greetingsRepositoryProvider.get()))

    companion object {
        @JvmStatic
        fun create(dataLockerProvider: Provider<DataLocker>, citizenshipCheckRepositoryProvider: Provider<CitizenshipCheckRepository>, greetingsRepositoryProvider: Provider<GreetingsRepository>) = MainReducer_Factory(dataLockerProvider, citizenshipCheckRepositoryProvider, greetingsRepositoryProvider)
    }
}

internal class SaveSelectedCitizenshipMain_Factory private constructor(
    private val dataLockerProvider: Provider<DataLocker>,
    private val repositoryProvider: Provider<CitizenshipCheckRepository>,
    private val saveCitizenshipProvider: Provider<SaveCitizenship>
) : Factory<SaveSelectedCitizenshipMain> {
    /**
     * This class takes the same DataLocker and CitizenshipCheckRepository types as MainReducer.
     * The two see the same objects only if their providers hand back the same ones.
     */
    override fun get(): SaveSelectedCitizenshipMain = Preconditions.checkNotNullFromProvides(SaveSelectedCitizenshipMain(dataLockerProvider.get(), repositoryProvider.get(), saveCitizenshipProvider.get()))

    companion object {
        @JvmStatic
        fun create(dataLockerProvider: Provider<DataLocker>, repositoryProvider: Provider<CitizenshipCheckRepository>, saveCitizenshipProvider: Provider<SaveCitizenship>) = SaveSelectedCitizenshipMain_Factory(dataLockerProvider, repositoryProvider, saveCitizenshipProvider)
    }
}

internal class MainController_Factory private constructor(
    private val baseControllerDependenciesProvider: Provider<BaseControllerDependencies>,
    private val moduleProvider: Provider<MainSubcomponent.Module>,
    private val reducerProvider: Provider<MainReducer>,
    private val citizenshipCheckRouterProvider: Provider<CountriesNavigation>,
    private val saveSelectedCitizenshipCheckProvider: Provider<SaveSelectedCitizenshipMain>,
    private val resourcesManagerProvider: Provider<ResourceProvider>,
    private val dalbeDexRouterProvider: Provider<DalbeDexNavigator>,
    private val updateValidationParamsProvider: Provider<UpdateValidationParams>
) : Factory<MainController> {
    /**
     * Arguments are passed by name, so the field order need not follow the constructor's. The
     * module provider supplies only its coroutineContext, which becomes defaultCoroutineContext.
     * The reducer becomes uiUpdater, so the controller and the presenter talk through that reducer
     * type. Providers are read in the order written here, which is resources before the two
     * routers.
     */
    override fun get(): MainController = Preconditions.checkNotNullFromProvides(MainController(
        baseControllerDependencies = baseControllerDependenciesProvider.get(),
        defaultCoroutineContext = moduleProvider.get().coroutineContext,
        uiUpdater = reducerProvider.get(),
        resourcesManager = resourcesManagerProvider.get(),
        citizenshipCheckRouter = citizenshipCheckRouterProvider.get(),
        dalbeDexRouter = dalbeDexRouterProvider.get(),
        saveSelectedCitizenshipCheck = saveSelectedCitizenshipCheckProvider.get(),
        updateValidationParams = updateValidationParamsProvider.get()
    ))

    companion object {
        // Every Provider here has a different type argument, so passing two of them in swapped
        // positions fails to compile rather than wiring the wrong object.
        @JvmStatic
        fun create(baseControllerDependenciesProvider: Provider<BaseControllerDependencies>, moduleProvider: Provider<MainSubcomponent.Module>, reducerProvider: Provider<MainReducer>, citizenshipCheckRouterProvider: Provider<CountriesNavigation>, saveSelectedCitizenshipCheckProvider: Provider<SaveSelectedCitizenshipMain>, resourcesManagerProvider: Provider<ResourceProvider>, dalbeDexRouterProvider: Provider<DalbeDexNavigator>, updateValidationParamsProvider: Provider<UpdateValidationParams>) = MainController_Factory(baseControllerDependenciesProvider, moduleProvider, reducerProvider, citizenshipCheckRouterProvider, saveSelectedCitizenshipCheckProvider, resourcesManagerProvider, dalbeDexRouterProvider, updateValidationParamsProvider)
    }
}

internal class MainPresenterFactory_Factory private constructor(
    private val reducerProvider: Provider<MainReducer>,
    private val resourcesManagerProvider: Provider<ResourceProvider>
) : Factory<PresenterFactory> {
    /**
     * get() only reads the two providers; the helper below builds the factory and captures both
     * values.
     */
    override fun get(): PresenterFactory = Preconditions.checkNotNullFromProvides(presenterFactory(reducerProvider.get(), resourcesManagerProvider.get()))

    companion object {
        @JvmStatic
        fun create(reducerProvider: Provider<MainReducer>, resourcesManagerProvider: Provider<ResourceProvider>) = MainPresenterFactory_Factory(reducerProvider, resourcesManagerProvider)
    }
}

/** The fragment is both the presenter's view and its lifecycle owner. */
private fun presenterFactory(reducer: MainReducer, resourcesManager: ResourceProvider) = object : PresenterFactory {
    // Each createPresenter call makes a new MainPresenter. All presenters from one factory share
    // the reducer and resources captured when the factory was made.
    override fun createPresenter(fragment: MainFragment) = MainPresenter(fragment, resourcesManager, reducer, fragment)
}

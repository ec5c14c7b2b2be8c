/*
 * Builds the address editing screen's object graph for Dagger from a per-screen Job and request
 * held in the module. Three caches (editor, history and suggestions) are built on
 * RepositoryDelegate and handed to the reducer and the DataLocker-based interactors. Network
 * interactors come from the component's dependencies, and the controller receives all of these
 * together with the request. The presenter factory captures the reducer and builds a presenter
 * once a fragment exists. Because no provider is scoped, every injection point gets its own
 * object, so the reducer, InitTaskAddresses and UpdateTaskAddressSuggestions each hold a separate
 * AddressEditorCache instance.
 */
package editTask.addressSuggestions

import app.address.cache.AddressEditorCache
import app.address.cache.AddressHistoryCache
import app.address.cache.AddressSuggestionsCache
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.editTaskAddress.EditTaskAddressRequest
import com.zalmefen.editTaskAddressImpl.android.EditTaskAddressFragment
import com.zalmefen.editTaskAddressImpl.interactors.EditTaskAddressReducer
import com.zalmefen.editTaskAddressImpl.interactors.GetAddressByLocation
import com.zalmefen.editTaskAddressImpl.interactors.GetAddressFromSuggestion
import com.zalmefen.editTaskAddressImpl.interactors.InitTaskAddresses
import com.zalmefen.editTaskAddressImpl.interactors.SetSearchAddressText
import com.zalmefen.editTaskAddressImpl.interactors.UpdateTaskAddressHistory
import com.zalmefen.editTaskAddressImpl.interactors.UpdateTaskAddressSuggestions
import com.zalmefen.editTaskAddressImpl.presentation.EditTaskAddressController
import com.zalmefen.editTaskAddressImpl.presentation.EditTaskAddressPresenter
import com.zalmefen.editTaskAddressImpl.presentation.EditTaskAddressPresenterFactory
import com.zalmefen.network.interactors.geo.GetAddressSearch
import com.zalmefen.network.interactors.geo.GetAddressSuggest
import com.zalmefen.network.interactors.geo.GetAddressesByPoint
import com.zalmefen.network.interactors.geo.GetRecentAddresses
import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.presentation.controller.BaseControllerDependencies
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.Job
import app.prefs.AppSettings
import app.resources.ResourceProvider

@Module
class EditTaskAddressModule(
    private val job: Job,
    private val request: EditTaskAddressRequest
) {

    /**
     * The controller's coroutine context is the IO dispatcher plus the module's job, so coroutines
     * launched in it are children of that job and end when it is cancelled.
     */
    @Provides
    fun provideController(
        baseControllerDependencies: BaseControllerDependencies,
        initTaskAddresses: InitTaskAddresses,
        setSearchAddressText: SetSearchAddressText,
        updateTaskAddressSuggestions: UpdateTaskAddressSuggestions,
        getAddressByLocation: GetAddressByLocation,
        applicationIoCoroutineDispatcher: CachedThreadPoolDispatcher,
        reducer: EditTaskAddressReducer,
        resourcesManager: ResourceProvider,
        updateTaskAddressHistory: UpdateTaskAddressHistory,
        getAddressFromSuggestion: GetAddressFromSuggestion
    ): EditTaskAddressController {
        return EditTaskAddressController(
            uiUpdater = reducer,
            baseControllerDependencies = baseControllerDependencies,
            defaultCoroutineContext = applicationIoCoroutineDispatcher + job,
            setSearchAddressText = setSearchAddressText,
            updateTaskAddressSuggestions = updateTaskAddressSuggestions,
            initTaskAddresses = initTaskAddresses,
            request = request,
            getAddressByLocationByLocation = getAddressByLocation,
            resourcesManager = resourcesManager,
            updateTaskAddressHistory = updateTaskAddressHistory,
            getAddressFromSuggestions = getAddressFromSuggestion
        )
    }

    /**
     * Built only from the address search request, AppSettings and ResourceProvider; it gets
     * neither DataLocker nor any cache.
     */
    @Provides
    fun provideGetAddressFromSuggestion(
        getAddressSearch: GetAddressSearch,
        userPreference: AppSettings,
        resourcesManager: ResourceProvider
    ): GetAddressFromSuggestion {
        return GetAddressFromSuggestion(
            getAddressSearch = getAddressSearch,
            userPreference = userPreference,
            resourcesManager = resourcesManager
        )
    }

    /**
     * Apart from the controller, InitTaskAddresses is the only object built here that receives the
     * request, along with all three caches.
     */
    @Provides
    fun provideInitTaskAddresses(
        dataLocker: DataLocker,
        editorRepository: AddressEditorCache,
        historyRepository: AddressHistoryCache,
        suggestionsRepository: AddressSuggestionsCache
    ): InitTaskAddresses {
        return InitTaskAddresses(
            dataLocker = dataLocker,
            editorRepository = editorRepository,
            suggestionsRepository = suggestionsRepository,
            historyRepository = historyRepository,
            request = request
        )
    }

    @Provides
    fun provideReducer(
        dataLocker: DataLocker,
        suggestionsRepository: AddressSuggestionsCache,
        historyRepository: AddressHistoryCache,
        editorRepository: AddressEditorCache
    ): EditTaskAddressReducer {
        // The reducer gets all three caches; the editor cache goes to the parameter named
        // taskAddressEditorRepository.
        return EditTaskAddressReducer(
            dataLocker = dataLocker,
            taskAddressEditorRepository = editorRepository,
            historyRepository = historyRepository,
            suggestionsRepository = suggestionsRepository
        )
    }

    @Provides
    fun providePresenter(
        reducer: EditTaskAddressReducer
    ): EditTaskAddressPresenterFactory {
        // The fragment is passed both as the view and as the lifecycle owner, so it has to satisfy
        // both parameter types. Every presenter this factory creates shares the one reducer
        // captured by the provider.
        return object : EditTaskAddressPresenterFactory {
            override fun createPresenter(fragment: EditTaskAddressFragment) =
                EditTaskAddressPresenter(
                    reducer = reducer,
                    view = fragment,
                    lifecycleOwner = fragment
                )
        }

    }

    @Provides
    fun provideSetSearchAddressText(
        dataLocker: DataLocker,
        taskAddressEditorRepository: AddressEditorCache
    ): SetSearchAddressText {
        return SetSearchAddressText(dataLocker, taskAddressEditorRepository)
    }

    /**
     * Wraps the point-to-addresses network interactor and uses no DataLocker or cache.
     */
    @Provides
    fun provideGetAddressByLocation(getAddressesByPoint: GetAddressesByPoint): GetAddressByLocation {
        return GetAddressByLocation(getAddressesByPoint)
    }

    /**
     * Each of the three cache providers builds a new cache on RepositoryDelegate every time one is
     * requested.
     */
    @Provides
    fun provideEditorRepository(repositoryDelegate: RepositoryDelegate): AddressEditorCache {
        return AddressEditorCache(repositoryDelegate)
    }

    @Provides
    fun provideHistoryRepository(repositoryDelegate: RepositoryDelegate): AddressHistoryCache {
        return AddressHistoryCache(repositoryDelegate)
    }

    @Provides
    fun provideSuggestionsRepository(repositoryDelegate: RepositoryDelegate): AddressSuggestionsCache {
        return AddressSuggestionsCache(repositoryDelegate)
    }

    @Provides
    fun provideUpdateTaskAddressHistory(
        dataLocker: DataLocker,
        repository: AddressHistoryCache,
        getRecentAddresses: GetRecentAddresses
    ): UpdateTaskAddressHistory {
        // Pairs the history cache with the recent-addresses request; DataLocker is passed under
        // the name locker.
        return UpdateTaskAddressHistory(
            locker = dataLocker,
            repository = repository,
            recentAddresses = getRecentAddresses
        )
    }

    @Provides
    fun provideUpdateTaskAddressSuggestions(
        dataLocker: DataLocker,
        editorRepository: AddressEditorCache,
        suggestionsRepository: AddressSuggestionsCache,
        getAddressSuggest: GetAddressSuggest,
        userPreference: AppSettings
    ): UpdateTaskAddressSuggestions {
        // Needs both the editor and suggestions caches plus the suggest request and AppSettings.
        // It and GetAddressFromSuggestion are the only objects here given AppSettings.
        return UpdateTaskAddressSuggestions(
            dataLocker = dataLocker,
            editorRepository = editorRepository,
            suggestionsRepository = suggestionsRepository,
            getAddressSuggest = getAddressSuggest,
            userPreference = userPreference
        )
    }
}

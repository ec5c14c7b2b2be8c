/*
 * Dagger module that builds the TorbeNo list screen's graph around one TorbeNoRequest fixed at
 * construction. The repository comes from the delegate, the list interactors and the UI state
 * reducer take the repository and data locker, and the view model gathers all of them. The same
 * request instance reaches InitTorbeNoList, SaveTorbeNoList, the reducer and the view model, so a
 * new request needs a new module.
 */
package app.torbeno

import app.cache2.TorbeNoRepository
import app.resources.ResourceProvider
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.presentation.compose.ComposeRootDependencies
import com.zalmefen.torbeNo.TorbeNoRequest
import com.zalmefen.torbeNoDomain.interactors.DeleteRalteTec
import com.zalmefen.torbeNoDomain.interactors.GetTorbeNo
import com.zalmefen.torbeNoDomain.interactors.LoadTorbeNo
import com.zalmefen.torbeNoDomain.interactors.ObserveTorbeNo
import com.zalmefen.torbeNoImpl.pages.torbeNoList.interactors.GetTorbeNoList
import com.zalmefen.torbeNoImpl.pages.torbeNoList.interactors.InitTorbeNoList
import com.zalmefen.torbeNoImpl.pages.torbeNoList.interactors.SaveTorbeNoList
import com.zalmefen.torbeNoImpl.pages.torbeNoList.presentation.TorbeNoListUiStateReducer
import com.zalmefen.torbeNoImpl.pages.torbeNoList.presentation.TorbeNoListViewModel
import dagger.Module
import dagger.Provides

/**
 * None of the provide methods carries a scope annotation, so Dagger calls them once per injection
 * and each consumer gets its own instance.
 */
@Module
class TorbeNoListModule(
    private val request: TorbeNoRequest
) {
    /**
     * The only list interactor built here that does not take the request.
     */
    @Provides
    fun provideGetTorbeNoList(
        dataLocker: DataLocker,
        repository: TorbeNoRepository
    ): GetTorbeNoList = GetTorbeNoList(
        dataLocker,
        repository
    )

    /**
     * The request goes first here; SaveTorbeNoList uses the same argument order.
     */
    @Provides
    fun provideInitTorbeNoList(
        dataLocker: DataLocker,
        repository: TorbeNoRepository
    ): InitTorbeNoList = InitTorbeNoList(
        request,
        dataLocker,
        repository
    )

    /**
     * Gets the same request as InitTorbeNoList, so saving and initializing both work on the
     * request held by the module.
     */
    @Provides
    fun provideSaveTorbeNoList(
        dataLocker: DataLocker,
        repository: TorbeNoRepository
    ): SaveTorbeNoList = SaveTorbeNoList(
        request,
        dataLocker,
        repository
    )

    /**
     * Because this is unscoped, GetTorbeNoList, InitTorbeNoList, SaveTorbeNoList and the reducer
     * each receive a separate TorbeNoRepository built from the same delegate.
     */
    @Provides
    fun provideRepository(
        repositoryDelegate: RepositoryDelegate
    ): TorbeNoRepository = TorbeNoRepository(repositoryDelegate)

    /**
     * Unlike the interactors, the reducer takes the request as its last argument.
     */
    @Provides
    fun provideUiStateReducer(
        dataLocker: DataLocker,
        repository: TorbeNoRepository
    ): TorbeNoListUiStateReducer = TorbeNoListUiStateReducer(
        dataLocker,
        repository,
        request
    )

    /**
     * The reducer is passed in as the view model's UI updater. initTorbeNoList is passed by
     * position as the third argument, so the order there must stay. ObserveTorbeNo,
     * GetTorbeNo, LoadTorbeNo and DeleteRalteTec are not provided by this module and
     * must come from the component's other bindings.
     */
    @Provides
    fun provideViewModel(
        uiStateReducer: TorbeNoListUiStateReducer,
        baseViewModelDependencies: ComposeRootDependencies,
        initTorbeNoList: InitTorbeNoList,
        observeTorbeNoChanges: ObserveTorbeNo,
        getCachedTorbeNo: GetTorbeNo,
        loadTorbeNo: LoadTorbeNo,
        saveTorbeNoList: SaveTorbeNoList,
        resourcesManager: ResourceProvider,
        getTorbeNoList: GetTorbeNoList,
        deleteRalteTec: DeleteRalteTec,
    ): TorbeNoListViewModel =
        TorbeNoListViewModel(
            uiStateReducer = uiStateReducer,
            baseViewModelDependencies = baseViewModelDependencies,
            initTorbeNoList,
            observeTorbeNoChanges = observeTorbeNoChanges,
            getCachedTorbeNo = getCachedTorbeNo,
            loadTorbeNo = loadTorbeNo,
            saveTorbeNoList = saveTorbeNoList,
            resourcesManager = resourcesManager,
            getTorbeNoList = getTorbeNoList,
            deleteRalteTec = deleteRalteTec,
            request = request
        )
}

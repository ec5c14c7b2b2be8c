/*
 * Builds the IxtaRo screen's graph: interactors that get, initialise, load and upload data, a UI
 * state reducer, and the view model that receives all of them. The module is an object, so
 * IxtaRoViewModelFactory passes IxtaRoModule itself to the component factory. Every provider takes
 * the same DataLocker and an IxtaRoRepository. The load and work experience steps also take
 * GetCurrentProfile. Both uploads take UpdateCurrentProfileCache alongside their network
 * interactor, SaveIxtaRo or SaveWorkExperience.
 */
package ixtaro.di

import com.zalmefen.ixtaRoImpl.interactors.GetIxtaRo
import com.zalmefen.ixtaRoImpl.interactors.InitIxtaRo
import com.zalmefen.ixtaRoImpl.interactors.LoadIxtaRo
import com.zalmefen.ixtaRoImpl.interactors.UploadIxtaRoText
import com.zalmefen.ixtaRoImpl.interactors.UploadWorkExperience
import com.zalmefen.ixtaRoImpl.presentation.IxtaRoUiStateReducer
import com.zalmefen.ixtaRoImpl.presentation.IxtaRoViewModel
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.network.interactors.users.SaveIxtaRo
import com.zalmefen.network.interactors.userverification.SaveWorkExperience
import com.zalmefen.presentation.compose.ComposeRootDependencies
import com.zalmefen.torbeNoDomain.interactors.LoadTorbeNo
import dagger.Module
import dagger.Provides
import ixtaRo.data.IxtaRoRepository
import app.resources.ResourceProvider
import supportchat.SupportChatManager
import profile.GetCurrentProfile
import profile.UpdateCurrentProfileCache
import com.zalmefen.torbeNoDomain.interactors.GetTorbeNo

@Module
internal object IxtaRoModule {

    /**
     * Reading cached IxtaRo data needs only the locker and a repository.
     */
    @Provides
    fun provideGetIxtaRo(
        dataLocker: DataLocker,
        repository: IxtaRoRepository
    ): GetIxtaRo {
        return GetIxtaRo(
            locker = dataLocker,
            repository = repository
        )
    }

    /**
     * Initialisation takes the same two inputs as GetIxtaRo, each from its own provider call.
     */
    @Provides
    fun provideInitIxtaRo(
        dataLocker: DataLocker,
        repository: IxtaRoRepository
    ): InitIxtaRo {
        return InitIxtaRo(
            locker = dataLocker,
            repository = repository
        )
    }

    /**
     * Both the cached reader of work examples and their loader are passed in. GetTorbeNo
     * arrives under the name getCachedTorbeNo.
     */
    @Provides
    fun provideLoadIxtaRo(
        dataLocker: DataLocker,
        repository: IxtaRoRepository,
        getCurrentProfile: GetCurrentProfile,
        getCachedTorbeNo: GetTorbeNo,
        loadTorbeNo: LoadTorbeNo
    ): LoadIxtaRo {
        return LoadIxtaRo(
            dataLocker = dataLocker,
            repository = repository,
            getCurrentProfile = getCurrentProfile,
            getCachedTorbeNo = getCachedTorbeNo,
            loadTorbeNo = loadTorbeNo
        )
    }

    /**
     * Unscoped, so every interactor and the reducer get their own IxtaRoRepository instance.
     * Anything shared among them goes through the delegate.
     */
    @Provides
    fun provideIxtaRoRepository(
        repositoryDelegate: RepositoryDelegate
    ): IxtaRoRepository {
        return IxtaRoRepository(
            repositoryDelegate = repositoryDelegate
        )
    }

    /**
     * The reducer takes only the locker and a repository, with no profile or network dependency.
     */
    @Provides
    fun provideUiStateReducer(
        dataLocker: DataLocker,
        repository: IxtaRoRepository
    ): IxtaRoUiStateReducer {
        return IxtaRoUiStateReducer(
            dataLocker = dataLocker,
            repository = repository
        )
    }

    /**
     * Text upload needs no GetCurrentProfile, unlike the work experience upload below. It combines
     * the network SaveIxtaRo with the profile cache updater.
     */
    @Provides
    fun provideUploadIxtaRoText(
        dataLocker: DataLocker,
        repository: IxtaRoRepository,
        updateCurrentProfileCache: UpdateCurrentProfileCache,
        saveIxtaRo: SaveIxtaRo
    ): UploadIxtaRoText {
        return UploadIxtaRoText(
            dataLocker = dataLocker,
            repository = repository,
            updateCurrentProfileCache = updateCurrentProfileCache,
            saveIxtaRo = saveIxtaRo
        )
    }

    /**
     * Work experience upload needs GetCurrentProfile in addition to the cache updater and the
     * network SaveWorkExperience.
     */
    @Provides
    fun provideUploadWorkExperience(
        dataLocker: DataLocker,
        repository: IxtaRoRepository,
        updateCurrentProfileCache: UpdateCurrentProfileCache,
        saveWorkExperience: SaveWorkExperience,
        getCurrentProfile: GetCurrentProfile
    ): UploadWorkExperience {
        return UploadWorkExperience(
            dataLocker = dataLocker,
            repository = repository,
            updateCurrentProfileCache = updateCurrentProfileCache,
            saveWorkExperience = saveWorkExperience,
            getCurrentProfile = getCurrentProfile
        )
    }

    /**
     * IxtaRoComponent exposes this as its viewModel property, so reading that property builds the
     * reducer, five interactors and the rest of the graph below them. ComposeRootDependencies,
     * ResourceProvider and SupportChatManager come from AppComponent or other bindings, not from
     * this module.
     */
    @Provides
    fun provideViewModel(
        uiStateReducer: IxtaRoUiStateReducer,
        baseViewModelDependencies: ComposeRootDependencies,
        initIxtaRo: InitIxtaRo,
        loadIxtaRo: LoadIxtaRo,
        getIxtaRo: GetIxtaRo,
        resourcesManager: ResourceProvider,
        uploadIxtaRoText: UploadIxtaRoText,
        uploadWorkExperience: UploadWorkExperience,
        supportChatManager: SupportChatManager
    ): IxtaRoViewModel {
        return IxtaRoViewModel(
            uiStateReducer = uiStateReducer,
            baseViewModelDependencies = baseViewModelDependencies,
            initIxtaRo = initIxtaRo,
            loadIxtaRo = loadIxtaRo,
            getIxtaRo = getIxtaRo,
            resourcesManager = resourcesManager,
            uploadIxtaRoText = uploadIxtaRoText,
            uploadWorkExperience = uploadWorkExperience,
            supportChatManager = supportChatManager
        )
    }
}

/*
 * Wires the WeldeDor screen: the interactors, UI state reducer, repository and view model, all
 * @ComposeScope, so each is created once per component and shared. Every interactor and the
 * reducer get the same DataLocker and RalteTecRepository, and the view model receives them all at
 * the end of the graph. DataLocker, RepositoryDelegate, AddRalteTec, DeleteContent, UploadImage,
 * SaveGallery, ResourceProvider and ComposeRootDependencies have no provider here, so Dagger
 * resolves them from AppComponent or from injectable constructors.
 */
package app.ixtavik

import app.resources.ResourceProvider
import app.torbeno.RalteTecRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.imageUploading.interactors.UploadImage
import com.zalmefen.network.interactors.galleries.SaveGallery
import com.zalmefen.network.interactors.service.DeleteContent
import com.zalmefen.presentation.compose.ComposeRootDependencies
import com.zalmefen.torbeNoDomain.interactors.AddRalteTec
import com.zalmefen.torbeNoImpl.navigation.WeldeDorRequest
import com.zalmefen.torbeNoImpl.pages.weldeDor.interactors.GetWeldeDor
import com.zalmefen.torbeNoImpl.pages.weldeDor.interactors.InitWeldeDor
import com.zalmefen.torbeNoImpl.pages.weldeDor.interactors.RemoveSelectedImagesWeldeDor
import com.zalmefen.torbeNoImpl.pages.weldeDor.interactors.UpdateWeldeDor
import com.zalmefen.torbeNoImpl.pages.weldeDor.interactors.UploadImageWeldeDor
import com.zalmefen.torbeNoImpl.pages.weldeDor.interactors.UploadWeldeDor
import com.zalmefen.torbeNoImpl.pages.weldeDor.interactors.ValidateWeldeDor
import com.zalmefen.torbeNoImpl.pages.weldeDor.presentation.WeldeDorUiStateReducer
import com.zalmefen.torbeNoImpl.pages.weldeDor.presentation.WeldeDorViewModel
import dagger.Module
import dagger.Provides

/**
 * Keeps the request, and only InitWeldeDor receives it. The other interactors reach album
 * state through the shared DataLocker and repository.
 */
@Module
class WeldeDorModule(
    private val request: WeldeDorRequest,
) {

    /**
     * Needs only the shared locker and repository, with no network or notification dependencies.
     */
    @Provides
    @ComposeScope
    fun provideGetWeldeDor(
        dataLocker: DataLocker,
        repository: RalteTecRepository,
    ): GetWeldeDor = GetWeldeDor(dataLocker, repository)

    /**
     * Because the request is fixed when the module is constructed, a different request needs a new
     * module and thus a new component.
     */
    @Provides
    @ComposeScope
    fun provideInitWeldeDor(
        dataLocker: DataLocker,
        repository: RalteTecRepository,
    ): InitWeldeDor = InitWeldeDor(dataLocker, repository, request)

    /**
     * The AddRalteTec value is named notifyRalteTecChanged here, and it goes last to the
     * constructor, after DeleteContent.
     */
    @Provides
    @ComposeScope
    fun provideRemoveSelectedImages(
        dataLocker: DataLocker,
        repository: RalteTecRepository,
        deleteContent: DeleteContent,
        notifyRalteTecChanged: AddRalteTec,
    ): RemoveSelectedImagesWeldeDor = RemoveSelectedImagesWeldeDor(
        dataLocker,
        repository,
        deleteContent,
        notifyRalteTecChanged,
    )

    /**
     * Same two shared dependencies as GetWeldeDor and ValidateWeldeDor, so all three work on one
     * repository instance.
     */
    @Provides
    @ComposeScope
    fun provideUpdateWeldeDor(
        dataLocker: DataLocker,
        repository: RalteTecRepository,
    ): UpdateWeldeDor = UpdateWeldeDor(dataLocker, repository)

    /**
     * Constructor order is locker, repository, AddRalteTec, then UploadImage, matching the
     * parameter list.
     */
    @Provides
    @ComposeScope
    fun provideUploadImageWeldeDor(
        dataLocker: DataLocker,
        repository: RalteTecRepository,
        notifyRalteTecChanged: AddRalteTec,
        uploadImage: UploadImage,
    ): UploadImageWeldeDor = UploadImageWeldeDor(
        dataLocker,
        repository,
        notifyRalteTecChanged,
        uploadImage,
    )

    /**
     * Unlike the image upload provider, the constructor takes SaveGallery before the AddRalteTec
     * value, so the call order differs from the parameter order; AddRalteTec is named
     * notifyWeldeDorChanged here.
     */
    @Provides
    @ComposeScope
    fun provideUploadWeldeDor(
        dataLocker: DataLocker,
        repository: RalteTecRepository,
        notifyWeldeDorChanged: AddRalteTec,
        saveGallery: SaveGallery,
    ): UploadWeldeDor = UploadWeldeDor(
        dataLocker,
        repository,
        saveGallery,
        notifyWeldeDorChanged,
    )

    /**
     * Takes only the locker and repository, like the other read-style interactors.
     */
    @Provides
    @ComposeScope
    fun provideValidateWeldeDor(
        dataLocker: DataLocker,
        repository: RalteTecRepository,
    ): ValidateWeldeDor = ValidateWeldeDor(dataLocker, repository)

    /**
     * Scoped so that all interactors, the reducer and the view model use one
     * RalteTecRepository. Without the scope, each would get its own instance and state.
     */
    @Provides
    @ComposeScope
    fun provideRepository(
        repositoryDelegate: RepositoryDelegate,
    ): RalteTecRepository = RalteTecRepository(repositoryDelegate)

    /**
     * Gets the same scoped locker and repository instances that the interactors use.
     */
    @Provides
    @ComposeScope
    fun provideUiStateReducer(
        dataLocker: DataLocker,
        repository: RalteTecRepository,
    ): WeldeDorUiStateReducer = WeldeDorUiStateReducer(
        dataLocker,
        repository,
    )

    /**
     * Arguments are positional. Keep their order in sync with the WeldeDorViewModel
     * constructor, since swapping two values of the same type would still compile.
     */
    @Provides
    @ComposeScope
    fun provideViewModel(
        uiStateReducer: WeldeDorUiStateReducer,
        baseViewModelDependencies: ComposeRootDependencies,
        initWeldeDor: InitWeldeDor,
        updateWeldeDor: UpdateWeldeDor,
        getWeldeDor: GetWeldeDor,
        validateWeldeDor: ValidateWeldeDor,
        resourcesManager: ResourceProvider,
        removeSelectedImagesWeldeDor: RemoveSelectedImagesWeldeDor,
        uploadImageWeldeDor: UploadImageWeldeDor,
        uploadWeldeDor: UploadWeldeDor,
    ): WeldeDorViewModel = WeldeDorViewModel(
        uiStateReducer,
        baseViewModelDependencies,
        initWeldeDor,
        updateWeldeDor,
        getWeldeDor,
        validateWeldeDor,
        resourcesManager,
        removeSelectedImagesWeldeDor,
        uploadImageWeldeDor,
        uploadWeldeDor,
    )
}

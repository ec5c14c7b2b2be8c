package albumdi

import app.di2.AppComponent
import app.ixtavik.WeldeDorModule
import app.resources.ResourceProvider
import app.torbeno.RalteTecRepository
import com.zalmefen.data.container.Container
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.torbeNoImpl.album.android.AlbumFragment
import com.zalmefen.torbeNoImpl.album.interactors.AlbumReducer
import com.zalmefen.torbeNoImpl.album.navigation.AlbumRequest
import com.zalmefen.torbeNoImpl.album.presentation.AlbumController
import com.zalmefen.torbeNoImpl.album.presentation.AlbumPresenter
import com.zalmefen.torbeNoImpl.navigation.WeldeDorRequest
import kotlin.coroutines.CoroutineContext

/**
 * The View album page's graph: its controller and presenter builder, on the root graph. The
 * album's steps are the album page's (WeldeDorModule's) on one stored album.
 */
interface AlbumComponent {

    fun inject(fragment: AlbumFragment)

    fun presenterBuilder(): AlbumPresenter.Builder

    interface Factory {
        fun create(request: AlbumRequest, scope: CoroutineContext, appGraph: AppComponent): AlbumComponent
    }
}

/**
 * One module per page: the request and the page's coroutine context.
 */
class AlbumModule(private val request: AlbumRequest, private val scope: CoroutineContext) {

    /** The album steps take the album page's request, which carries the same fields. */
    fun provideAlbumStepsModule() = WeldeDorModule(
        when (request) {
            AlbumRequest.New -> WeldeDorRequest.New
            is AlbumRequest.Edit -> WeldeDorRequest.Edit(
                request.albumId, request.avatarId, request.title, request.description, request.photoIds,
            )
        }
    )

    fun provideIsUploadingProcess() = Container(false)

    fun provideReducer(dataLocker: DataLocker, repository: RalteTecRepository, isUploadingProcess: Container<Boolean>) =
        AlbumReducer(dataLocker, repository, repository, isUploadingProcess)

    fun provideController(
        reducer: AlbumReducer,
        dependencies: BaseControllerDependencies,
        resources: ResourceProvider,
        steps: WeldeDorModule,
        app: AppComponent,
        repository: RalteTecRepository,
        isUploadingProcess: Container<Boolean>,
    ) = AlbumController(
        dependencies, scope, reducer, resources,
        steps.provideInitWeldeDor(app.dataLocker, repository),
        steps.provideGetWeldeDor(app.dataLocker, repository),
        steps.provideUpdateWeldeDor(app.dataLocker, repository),
        steps.provideValidateWeldeDor(app.dataLocker, repository),
        steps.provideRemoveSelectedImages(app.dataLocker, repository, app.deleteContent(), app.ralteTecReader),
        steps.provideUploadWeldeDor(app.dataLocker, repository, app.ralteTecReader, app.saveGallery()),
        steps.provideUploadImageWeldeDor(app.dataLocker, repository, app.ralteTecReader, app.uploadImage),
        isUploadingProcess,
    )

    // Every presenter shares the one reducer; the fragment is both its view and lifecycle owner.
    fun providePresenterBuilder(reducer: AlbumReducer, resources: ResourceProvider) = object : AlbumPresenter.Builder {
        override fun create(fragment: AlbumFragment) = AlbumPresenter(reducer, fragment, fragment, resources)
    }
}

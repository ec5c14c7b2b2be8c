/*
 * Drives an album-list screen: it initialises the screen state, turns user actions into navigation
 * requests, and handles the results that come back from those screens. When the request is for the
 * user's own TorbeNo, it also observes changes, saves each value it receives, and loads from the
 * server first if nothing is cached. Create and remove results return through onNavigationResult
 * and are matched by request code and result type. Removal is a two-step path: onClickRemove opens
 * a confirmation dialog that carries the album id as payload, and a positive answer then calls
 * removeAlbum.
 */
package com.zalmefen.torbeNoImpl.torbeNo.presentation

import com.zalmefen.app.navigation.OpenExternalBrowserRequest
import com.zalmefen.data.utils.ServerUrlResolver
import com.zalmefen.designSystem.dialogs.InfoDialogRequest
import com.zalmefen.designSystem.dialogs.InfoDialogResult
import appservices.ServiceAccess
import com.zalmefen.navigation.results.EmptyRequestResult
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.photoPager.PhotoPagerRequest
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.utils.exhaustive
import com.zalmefen.torbeNo.TorbeNoRequest
import com.zalmefen.torbeNoDomain.interactors.DeleteRalteTec
import com.zalmefen.torbeNoDomain.interactors.GetTorbeNo as GetCachedTorbeNo
import com.zalmefen.torbeNoDomain.interactors.LoadTorbeNo
import com.zalmefen.torbeNoDomain.interactors.ObserveTorbeNo as ObserveTorbeNoChanges
import com.zalmefen.torbeNoImpl.navigation.WeldeDorRequest as AlbumRequest
import com.zalmefen.torbeNoImpl.torbeNo.interactors.GetRalteTecAlbum
import com.zalmefen.torbeNoImpl.torbeNo.interactors.InitTorbeNo
import com.zalmefen.torbeNoImpl.torbeNo.interactors.SaveTorbeNo
import com.zalmefen.torbeNoImpl.navigation.TorbeNoShareRequest as ShareTorbeNoRequest
import app.resources.ResourceProvider as ResourcesManager
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import app.trial.startup.ResourceKey as WorkExamplesStrings
import java.io.Serializable

internal class TorbeNoController(
    request: TorbeNoRequest,
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    updater: UiUpdater,
    private val serverUrlResolver: ServerUrlResolver,
    private val resourcesManager: ResourcesManager,
    private val initTorbeNo: InitTorbeNo,
    private val saveTorbeNo: SaveTorbeNo,
    private val getRalteTecAlbum: GetRalteTecAlbum,
    private val observeTorbeNoChanges: ObserveTorbeNoChanges,
    private val getCachedTorbeNo: GetCachedTorbeNo,
    private val loadTorbeNo: LoadTorbeNo,
    private val deleteRalteTec: DeleteRalteTec,
) : BaseController2(defaultCoroutineContext, updater, baseControllerDependencies) {

    init {
        launchTaskAndUpdate {
            initTorbeNo.execute()
        }

        // Only the user's own TorbeNo is observed and saved; for any other request only the init
        // task runs.
        if (request.isMyTorbeNo) launch {
            // onStart runs before the first value is collected. Because this flow is collected
            // once from init, the cache check also happens once. Each emitted value is saved in
            // its own launchTaskAndUpdate task, so a fast run of emissions can start several
            // saves.
            observeTorbeNoChanges.execute()
                .onStart {
                    // Loads work examples from the server when nothing is cached yet
                    val cachedTorbeNo = getCachedTorbeNo.execute()
                    // Both a null and an empty cache trigger the server load; any cached entry
                    // skips it.
                    if (cachedTorbeNo.isNullOrEmpty()) {
                        loadTorbeNo.execute()
                    }
                }
                .collect { torbeNo ->
                    launchTaskAndUpdate { saveTorbeNo.execute(torbeNo) }
                }
        }
    }

    fun shareRalteTec(id: Long) {
        // The share link combines the value from ServiceAccess.readLong() with the album id, and
        // the share sheet gets a localised title.
        val url = serverUrlResolver.galleryUrl(ServiceAccess.readLong(), id)
        navigate(
            request = ShareTorbeNoRequest(
                title = resourcesManager.getString(WorkExamplesStrings.shareAlbumTitle),
                url = url,
            ),
        )
    }

    override fun onNavigationResult(requestCode: Int?, requestResult: NavigationResult?, payload: Serializable?) {
        // Any other pairing is ignored. For example, request code 1 with an InfoDialogResult falls
        // through both branches and does nothing.
        when {
            requestCode == CREATE_ALBUM_REQUEST_CODE && requestResult is EmptyRequestResult -> {
                updateGallery()
            }

            requestCode == REMOVAL_REQUEST_CODE && requestResult is InfoDialogResult -> {
                // Only a positive press deletes the album; a negative press or any other dialog
                // action leaves it in place.
                if (requestResult.action == InfoDialogResult.Action.PositivePressed) {
                    // The payload is the album id passed to requestDialog in onClickRemove, so this
                    // cast holds only while that call keeps passing a Long.
                    removeAlbum(payload as Long)
                }
            }
        }
    }

    private fun removeAlbum(id: Long) {
        launchTask {
            // Success shows a localised confirmation and Error shows its network error. The
            // exhaustive call makes a new DeleteResult subtype fail to compile until it is handled
            // here.
            when (val result = deleteRalteTec.execute(id)) {
                is DeleteRalteTec.DeleteResult.Success -> showMessage(resourcesManager.getString(WorkExamplesStrings.albumDeletedMessage))
                is DeleteRalteTec.DeleteResult.Error -> showError(result.networkError)
            }.exhaustive
        }
    }

    /**
     * Reached only after the new-album screen returns EmptyRequestResult. It reloads TorbeNo from
     * the server rather than adding the new album locally.
     */
    private fun updateGallery() {
        launchInScope {
            loadTorbeNo.execute()
        }
    }

    fun openNewAlbum() {
        // The request code is what routes this screen's result to the reload branch of
        // onNavigationResult.
        navigate(AlbumRequest.New, requestCode = CREATE_ALBUM_REQUEST_CODE)
    }

    fun onClickEdit(id: Long) {
        launchInScope {
            // The album is fetched again by id so the editor gets its current title, description,
            // avatar and photo ids. Any result other than Success is dropped without a message.
            // This navigation passes no request code, so returning from the editor does not
            // trigger the reload in onNavigationResult.
            when (val result = getRalteTecAlbum.execute(albumId = id)) {
                is GetRalteTecAlbum.AlbumResult.Success -> navigate(
                    AlbumRequest.Edit(
                        albumId = result.id,
                        avatarId = result.avatarId,
                        title = result.title,
                        description = result.description,
                        photoIds = result.photoIds,
                    ),
                )

                else -> Unit
            }
        }
    }

    fun onClickRemove(id: Long) {
        launchInScope {
            when (val result = getRalteTecAlbum.execute(albumId = id)) {
                is GetRalteTecAlbum.AlbumResult.Success -> {
                    // The confirmation title is formatted with the album's own title, so the
                    // dialog opens only after the album lookup succeeds.
                    val request = InfoDialogRequest(
                        title = resourcesManager.getString(WorkExamplesStrings.deleteAlbumMessage, result.title),
                        positiveButtonLabel = resourcesManager.getString(WorkExamplesStrings.deleteAction),
                        negativeButtonLabel = resourcesManager.getString(WorkExamplesStrings.cancelAction),
                    )
                    // The id travels as the dialog payload because onNavigationResult receives no
                    // other link to the album chosen for removal.
                    requestDialog(request, REMOVAL_REQUEST_CODE, id)
                }

                else -> Unit
            }
        }
    }

    fun onPhotoClick(id: Long, position: Int) {
        launchInScope {
            // The position is used unchanged as an index into the album's photo list. For example,
            // position 2 opens the pager on the third photo id. The index is not checked against
            // the list size here.
            when (val result = getRalteTecAlbum.execute(albumId = id)) {
                is GetRalteTecAlbum.AlbumResult.Success -> {
                    navigate(
                        request = PhotoPagerRequest(
                            photosIds = result.photoIds,
                            initialIndex = position,
                        ),
                    )
                }

                else -> Unit
            }
        }
    }

    fun openExternalLink(url: String) {
        // The URL is passed to the external browser as it was received, with no check or rewrite.
        navigate(
            request = OpenExternalBrowserRequest(url = url),
        )
    }

    override fun onViewConnected(isConnected: Boolean) {
        launchTaskAndUpdate {
        }
    }

    companion object {
        /**
         * These codes route results in onNavigationResult, so they must stay distinct.
         */
        private const val CREATE_ALBUM_REQUEST_CODE = 1
        private const val REMOVAL_REQUEST_CODE = 2
    }
}

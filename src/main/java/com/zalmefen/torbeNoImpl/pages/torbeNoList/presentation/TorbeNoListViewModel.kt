/*
 * Runs a screen that lists albums. On creation it initializes the list. When the request marks the
 * list as the user's own, it also observes album changes, fetching from the server first if the
 * cache is empty, and saves each emitted value into the list. UI events become navigation requests
 * for editing, sharing or paging photos, or a delete confirmation dialog. Their results come back
 * through onNavigationResult and are told apart by the two companion request codes.
 */
package com.zalmefen.torbeNoImpl.pages.torbeNoList.presentation

import appservices.ServiceAccess
import com.zalmefen.data.utils.ServerUrlResolver
import com.zalmefen.designSystem.dialogs.ComposeCloudMessageRequest
import com.zalmefen.designSystem.dialogs.ComposeInfoDialogRequest
import com.zalmefen.designSystem.dialogs.ComposeInfoDialogResult
import com.zalmefen.navigation.results.EmptyRequestResult
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.photoPager.PhotoPagerRequest
import com.zalmefen.presentation.compose.BaseComposeScreenViewModel
import com.zalmefen.presentation.compose.ComposeRootDependencies
import com.zalmefen.torbeNo.TorbeNoRequest
import com.zalmefen.torbeNoDomain.interactors.DeleteRalteTec
import com.zalmefen.torbeNoDomain.interactors.GetTorbeNo
import com.zalmefen.torbeNoDomain.interactors.LoadTorbeNo
import com.zalmefen.torbeNoDomain.interactors.ObserveTorbeNo
import com.zalmefen.torbeNoImpl.navigation.WeldeDorRequest
import com.zalmefen.torbeNoImpl.navigation.TorbeNoShareRequest
import com.zalmefen.torbeNoImpl.pages.torbeNoList.interactors.GetTorbeNoList
import com.zalmefen.torbeNoImpl.pages.torbeNoList.interactors.InitTorbeNoList
import com.zalmefen.torbeNoImpl.pages.torbeNoList.interactors.SaveTorbeNoList
import java.io.Serializable
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import app.resources.ResourceProvider
import app.trial.startup.ResourceKey

/**
 * The request is read only during init and is not kept as a property.
 */
class TorbeNoListViewModel(
    override val uiStateReducer: TorbeNoListUiStateReducer,
    private val baseViewModelDependencies: ComposeRootDependencies,
    private val initTorbeNoList: InitTorbeNoList,
    private val observeTorbeNoChanges: ObserveTorbeNo,
    private val getCachedTorbeNo: GetTorbeNo,
    private val loadTorbeNo: LoadTorbeNo,
    private val saveTorbeNoList: SaveTorbeNoList,
    private val resourcesManager: ResourceProvider,
    private val getTorbeNoList: GetTorbeNoList,
    private val deleteRalteTec: DeleteRalteTec,
    request: TorbeNoRequest,
) : BaseComposeScreenViewModel<TorbeNoListUiState, TorbeNoListEvent>() {

    override val screenResources: ComposeRootDependencies
        get() = baseViewModelDependencies

    init {
        // Initialization runs for every request, including lists that are not the user's own.
        launchTaskAndUpdate { initTorbeNoList.execute() }
        // Only the user's own list subscribes to changes, so other lists get no cache check and no
        // live updates.
        if (request.isMyTorbeNo) {
            launch {
                observeTorbeNoChanges.execute()
                    .onStart {
                        // Load from the server only when nothing is cached yet
                        val cached = getCachedTorbeNo.execute()
                        // A null result and an empty one both count as having no cache.
                        if (cached.isNullOrEmpty()) {
                            loadTorbeNo.execute()
                        }
                    }
                    .collect { torbeNo ->
                        launchTaskAndUpdate {
                            // Each emitted value is saved in its own task.
                            saveTorbeNoList.execute(torbeNo)
                        }
                    }
            }
        }
    }

    override fun handleEvent(event: TorbeNoListEvent) {
        when (event) {
            is TorbeNoListEvent.OnMainButtonClick -> {
                // Request code 0 routes this screen's result back to onNavigationResult, where an
                // EmptyRequestResult triggers a reload.
                requestActivity(WeldeDorRequest.New, NEW_WORK_EXAMPLE_REQUEST)
            }
            is TorbeNoListEvent.OnEditAlbumClick -> launchTask {
                // Any result other than Success is silently dropped, so the click then does
                // nothing.
                val result = getTorbeNoList.getAlbum(event.albumId)
                if (result is GetTorbeNoList.GetAlbumResult.Success) {
                    // Unlike the new-album request, no request code is passed here.
                    requestActivity(
                        WeldeDorRequest.Edit(
                            albumId = result.id,
                            title = result.title,
                            description = result.description,
                            avatarId = result.avatarId,
                            photoIds = result.photoIds
                        )
                    )
                }
            }
            is TorbeNoListEvent.OnDeleteAlbumClick -> {
                // The event's album title is placed into the localized confirmation message.
                val title = resourcesManager.getString(ResourceKey.deleteAlbumMessage, event.title)
                val positiveBtnText = resourcesManager.getString(ResourceKey.deleteAction)
                val negativeBtnText = resourcesManager.getString(ResourceKey.cancelAction)
                // The payload carries event.albumId back with the dialog result, and
                // onNavigationResult casts it to Long.
                requestDialog(
                    dialogRequest = ComposeInfoDialogRequest(
                        message = title,
                        positiveButtonLabel = positiveBtnText,
                        negativeButtonLabel = negativeBtnText,
                    ),
                    requestCode = DIALOG_DELETE_WORK_EXAMPLE,
                    payload = event.albumId
                )
            }
            is TorbeNoListEvent.OnShareAlbumClick -> {
                // The gallery link is built from a server id read through ServiceAccess together
                // with the album id.
                val serverId = ServiceAccess.readLong()
                val link = ServerUrlResolver.galleryUrl(serverId, event.albumId)
                val titleText = resourcesManager.getString(ResourceKey.shareAlbumTitle)
                requestActivity(TorbeNoShareRequest(title = titleText, url = link))
            }
            is TorbeNoListEvent.OnPhotoClick -> launchTask {
                // event.index is a position within the photoIds of the album fetched here.
                val result = getTorbeNoList.getAlbum(event.albumId)
                if (result is GetTorbeNoList.GetAlbumResult.Success) {
                    requestActivity(
                        PhotoPagerRequest(
                            photosIds = result.photoIds,
                            initialIndex = event.index
                        )
                    )
                }
            }
        }
    }

    override fun onNavigationResult(
        requestCode: Int?,
        requestResult: NavigationResult,
        payload: Serializable?
    ) {
        // Any other combination, such as a negative press on the delete dialog, is ignored.
        when {
            requestCode == NEW_WORK_EXAMPLE_REQUEST &&
                    requestResult is EmptyRequestResult -> {
                updateGallery()
            }
            requestCode == DIALOG_DELETE_WORK_EXAMPLE &&
                    requestResult is ComposeInfoDialogResult &&
                    requestResult.action == ComposeInfoDialogResult.Action.PositivePressed -> {
                // This throws if the payload is null or not a Long, so both ends of the dialog
                // round trip must agree on the type.
                val albumId = payload as Long
                removeAlbum(albumId)
            }
        }
    }

    private fun removeAlbum(albumId: Long) {
        // The delete runs with a progress indicator. On success a cloud message confirms it, and
        // on failure the network error is shown.
        launchTaskWithProgress {
            val result = deleteRalteTec.execute(albumId)
            when (result) {
                is DeleteRalteTec.DeleteResult.Success -> requestDialog(
                    ComposeCloudMessageRequest(
                        text = resourcesManager.getString(ResourceKey.albumDeletedMessage)
                    )
                )
                is DeleteRalteTec.DeleteResult.Error -> showError(result.networkError)
            }
        }
    }

    private fun updateGallery() {
        // This reloads from the server without checking the cache, unlike the start-up path in
        // init.
        launchTask { loadTorbeNo.execute() }
    }

    companion object {
        /**
         * These codes tell the two result flows apart in onNavigationResult, so they must stay
         * distinct.
         */
        private const val NEW_WORK_EXAMPLE_REQUEST = 0
        private const val DIALOG_DELETE_WORK_EXAMPLE = 1
    }
}

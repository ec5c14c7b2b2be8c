/*
 * Observes TaskPhotoReducer state for the lifetime of a lifecycle owner and draws it on
 * PhotoListView. Progress changes are stored in inProgress, so the next Success render hides the
 * delete, select-all and add buttons while work runs. A Success state is mapped to list items with
 * server content URLs, while Empty only changes the progress view.
 */
package com.zalmefen.editTaskImpl.pages.photo.presentation

import androidx.lifecycle.LifecycleOwner

import com.zalmefen.data.utils.ServerUrlResolver
import com.zalmefen.editTaskImpl.pages.photo.interactors.TaskPhotoReducer
import com.zalmefen.presentation.updater.UpdateReason2
import com.zalmefen.utils.exhaustive

import presentation.observer.ReducerObserver

class TaskPhotoPresenter(
    reducer: TaskPhotoReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: PhotoListView,
    private val urlResolver: ServerUrlResolver
) : ReducerObserver<TaskPhotoReducer.PhotoState>(reducer, lifecycleOwner) {

    /**
     * The last value from onProgressChanged. It is read only in renderState, so button visibility
     * follows a progress change only at the next state update.
     */
    private var inProgress: Boolean = false

    /**
     * Each item's URL is built from the photo id at the MAX384 size, and its selection flag is
     * copied from the state.
     */
    private fun mapItems(result: TaskPhotoReducer.PhotoState.Success): List<PhotoListView.PhotoItem> {
        return result.photos.map { photo ->
            PhotoListView.PhotoItem(
                id = photo.id,
                url = urlResolver.contentUrl(
                    id = photo.id,
                    size = ServerUrlResolver.ImageSize.MAX384
                ),
                isSelected = photo.isSelected
            )
        }
    }

    /**
     * Example: with two photos, one selected and no progress, delete is shown and select-all and
     * add are hidden. With no photos, select-all and add are shown and delete is hidden.
     */
    private fun renderState(result: TaskPhotoReducer.PhotoState.Success) {
        view.setProgressVisible(isVisible = true)
        val hasSelectedPhotos = result.photos.any { photo -> photo.isSelected }
        view.setDeleteVisible(isVisible = hasSelectedPhotos && inProgress.not())
        view.setSelectAllVisible(isVisible = hasSelectedPhotos.not() && inProgress.not())
        view.setAddButtonVisible(isVisible = result.photos.isEmpty() && inProgress.not())
        view.setItems(items = mapItems(result = result))
    }

    override fun onProgressChanged(isProgress: Boolean) {
        inProgress = isProgress
        view.setEmptyVisible(isVisible = isProgress)
    }

    override fun onResultUpdated(
        result: TaskPhotoReducer.PhotoState,
        updateReason: UpdateReason2
    ) {
        when (result) {
            is TaskPhotoReducer.PhotoState.Success -> renderState(result = result)
            is TaskPhotoReducer.PhotoState.Empty -> view.setProgressVisible(isVisible = false)
        }.exhaustive
    }
}

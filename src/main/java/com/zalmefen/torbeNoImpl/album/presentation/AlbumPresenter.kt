package com.zalmefen.torbeNoImpl.album.presentation

import androidx.lifecycle.LifecycleOwner
import app.resources.ResourceProvider
import com.zalmefen.data.utils.ServerUrlResolver
import com.zalmefen.presentation.updater.UpdateReason2
import com.zalmefen.torbeNoImpl.R
import com.zalmefen.torbeNoImpl.album.android.AlbumFragment
import com.zalmefen.torbeNoImpl.album.interactors.AlbumReducer
import presentation.observer.ReducerObserver

/**
 * Passes the album's state to the page: the form's hints and title error, the photos, the save
 * action (once something changed), "remove selected" while photos are selected, else "add photos".
 */
class AlbumPresenter(
    reducer: AlbumReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: AlbumView,
    private val resources: ResourceProvider,
) : ReducerObserver<AlbumReducer.State>(reducer, lifecycleOwner) {

    override fun onResultUpdated(result: AlbumReducer.State, updateReason: UpdateReason2) {
        view.showSearchHint(resources.getString(R.string.work_examples_album_name_hint))
        view.showTitleHint(resources.getString(R.string.work_examples_album_description_hint))
        when (result) {
            AlbumReducer.State.Empty -> {
                view.setRetryVisible(true)
                view.setMenuItemVisible(false)
            }
            is AlbumReducer.State.Loaded -> {
                val hasSelected = result.images.any { it.isSelected }
                view.setRetryVisible(false)
                view.setSearchError(result.isTitleValid)
                view.setEmptyVisible(result.images.isEmpty())
                view.showItems(result.images.map {
                    AlbumView.Image(it.id, ServerUrlResolver.contentUrl(it.id, ServerUrlResolver.ImageSize.MAX384), it.isSelected)
                })
                view.setMenuItemVisible(result.isAllowedToSave)
                view.showProgress(hasSelected)
                view.setSubmitVisible(!hasSelected && !result.isUploadingProcess)
            }
        }
    }

    /**
     * Builds the presenter for a fragment that is both the view and the lifecycle owner.
     */
    interface Builder {
        fun create(fragment: AlbumFragment): AlbumPresenter
    }
}

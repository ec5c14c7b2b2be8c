/*
 * Observes TorbeNoReducer for the lifecycle owner and draws its state on TorbeNoView. Progress
 * updates toggle the loader, and each result hides the error and maps albums into rows. Photo ids
 * become content URLs at the MAX384 size, and every row takes its edit flag from the state's
 * canEditGallery.
 */
package com.zalmefen.torbeNoImpl.torbeNo.presentation

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.data.utils.ServerUrlResolver
import com.zalmefen.presentation.updater.UpdateReason2
import com.zalmefen.torbeNoImpl.torbeNo.android.TorbeNoFragment
import com.zalmefen.torbeNoImpl.torbeNo.interactors.TorbeNoReducer
import presentation.observer.ReducerObserver

/**
 * Passes the reducer's albums to the view: rows when there are any, else the empty state.
 */
internal class TorbeNoPresenter(
    reducer: TorbeNoReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: TorbeNoView,
) : ReducerObserver<TorbeNoReducer.State>(reducer, lifecycleOwner) {

    override fun onStateUpdated(isProgress: Boolean, updateReason: UpdateReason2) {
        view.showProgress(isProgress)
    }

    override fun onResultUpdated(result: TorbeNoReducer.State, updateReason: UpdateReason2) {
        // Any result, including Empty, hides the error view.
        view.showError(false)
        val examples = when (result) {
            is TorbeNoReducer.State.Success -> result.albums.map { album ->
                TorbeNoView.Example(
                    id = album.id,
                    title = album.title,
                    description = album.description,
                    photoUrls = album.photoIds.map { ServerUrlResolver.contentUrl(it, ServerUrlResolver.ImageSize.MAX384) },
                    canEdit = result.canEditGallery,
                )
            }
            TorbeNoReducer.State.Empty -> emptyList()
        }
        // The empty state follows the mapped list, so a Success with no albums shows it just as
        // Empty does.
        view.showEmptyState(examples.isEmpty())
        view.showExamples(examples)
    }

    /**
     * Builds the presenter for a fragment that is both the view and the lifecycle owner.
     */
    interface Factory {
        fun create(fragment: TorbeNoFragment): TorbeNoPresenter
    }
}

/*
 * Renders FeedbackForCreatorReducer states onto FeedbackForCreatorView. For a Success state it
 * pushes the feedback text, the error hint and the visibility flags. It also sends a photo list
 * built from the state's photos plus a tile showing how many photos are left, and sets hints that
 * depend on loading. States that are not Success leave the view untouched.
 */
package com.zalmefen.ralvoNiaImpl.pages.feedbackForCreator.presentation

import androidx.lifecycle.LifecycleOwner
import app.resources.ResourceProvider
import ralvoNiaResources.Strings
import com.zalmefen.data.utils.ServerUrlResolver
import com.zalmefen.ralvoNiaImpl.pages.feedbackForCreator.interactors.FeedbackForCreatorReducer
import presentation.observer.ReducerObserver

class FeedbackForCreatorPresenter(
    private val view: FeedbackForCreatorView,
    private val resourcesManager: ResourceProvider,
    reducer: FeedbackForCreatorReducer,
    lifecycleOwner: LifecycleOwner
) : ReducerObserver<FeedbackForCreatorReducer.State>(reducer, lifecycleOwner) {

    companion object {
        /**
         * This is the photo cap behind the photos-left tile; exactly 10 photos means no tile is
         * added.
         */
        private const val MAX_PHOTOS = 10
    }

    override fun onFirstResult(result: FeedbackForCreatorReducer.State, isFirstUpdate: Boolean) {
        if (result !is FeedbackForCreatorReducer.State.Success) return

        view.setFeedbackText(result.feedback)
        view.setMaxPhotosHint(
            when (result.hasFeedbackError) {
                true -> resourcesManager.getString(Strings.feedbackErrorText)
                else -> ""
            }
        )

        view.setNotRecommendedVisible(result.isNotRecommendsExecutor)
        view.setDoneByAnotherVisible(result.isDoneByAnother)
        // Submit is enabled only when the feedback text is not empty.
        view.setSubmitEnabled(result.feedback.isNotEmpty())

        val photos = result.photo.photos

        val photoItems = photos.map { photo ->

            val imageUrl = when {
                photo.serverId != null -> ServerUrlResolver.contentUrl(photo.serverId!!)
                photo.isUploading -> ""
                else -> photo.uri
            }

            FeedbackForCreatorView.PhotoItem.Image(
                id = photo.id,
                url = imageUrl,
                localUri = photo.uri,
                hasError = photo.isError,
                hasLoading = photo.isUploading,
                imageToBig = photo.imageToBig
            )
        }.toMutableList() as MutableList<FeedbackForCreatorView.PhotoItem>

        // The size is read before the tile is added, so three photos give a tile saying seven are
        // left; zero photos or exactly MAX_PHOTOS get no tile.
        if (photoItems.size != MAX_PHOTOS && photoItems.isNotEmpty()) {
            photoItems.add(
                FeedbackForCreatorView.PhotoItem.Info(
                    resourcesManager.getString(
                        Strings.photosLeftText,
                        MAX_PHOTOS.minus(photoItems.size)
                    )
                )
            )
        }

        view.setPhotos(photoItems)

        // Both the submit and decline buttons follow addPhotoEnabled.
        view.setSubmitButtonVisible(result.addPhotoEnabled)
        view.setDeclineButtonVisible(result.addPhotoEnabled)

        // The tile is only added to a non-empty list, so this is true exactly when there are no
        // photos.
        view.setEmptyStateVisible(photoItems.isEmpty())

        // If any photo is still uploading, the view shows loading and the min-photos hint below is
        // cleared.
        val isLoading = photos.any { it.isUploading }
        view.setLoading(isLoading)

        view.setMinPhotosHint(
            when {
                isLoading -> ""
                else -> resourcesManager.getString(Strings.minPhotosHintText)
            }
        )
    }
}

/*
 * Redraws FeedbackView from each FeedbackReducer state it observes and keeps no state of its own.
 * A Loaded state sets every field and builds the photo list, with a trailing row giving the
 * remaining photo count. Any other state shows the error text, disables submit and stops loading.
 */
package com.zalmefen.finishTaskImpl.finishingByCreator.page.feedback.presentation

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.data.utils.ServerUrlResolver
import com.zalmefen.finishTaskImpl.finishingByCreator.page.feedback.interactors.FeedbackReducer
import com.zalmefen.presentation.updater.UpdateReason2
import finishtask.StringIds
import presentation.observer.ReducerObserver
import app.resources.ResourceProvider

class FeedbackPresenter(
    reducer: FeedbackReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: FeedbackView,
    private val resourcesManager: ResourceProvider
) : ReducerObserver<FeedbackReducer.FeedbackState>(reducer, lifecycleOwner) {

    override fun onResultUpdated(result: FeedbackReducer.FeedbackState, updateReason: UpdateReason2) = when (result) {
        is FeedbackReducer.FeedbackState.Loaded -> {
            view.setCommentText(result.feedback)
            view.setHintText(if (result.hasFeedbackError) resourcesManager.getString(StringIds.feedbackErrorHint) else "")
            view.setNotRecommends(result.isNoteRecommendsExecutor)
            view.setDoneByAnother(result.isDoneByAnother)
            view.setSubmitEnabled(result.feedback.length > 0)
            view.setPhotoButtonVisible(result.isSbr)
            view.setCommentsVisible(result.isB2B)
            view.setRecommendationTextRes(if (result.isTaskAccepted) StringIds.recommendationTextAccepted else StringIds.recommendationTextNotAccepted)
            // Adding photos is enabled only when the three scores sum to at most 6: 2+2+2=6
            // enables it, while 3+2+2=7 disables it.
            view.setAddPhotoEnabled(result.score.quality + result.score.politeness + result.score.cost <= 6)
            result.insurancePolicyNumber?.let { view.setPolicyNumber(it) }
            view.setPolicyVisible(result.insurancePolicyNumber != null)

            // Each photo uses the content URL once it has a serverId; without one, the url is
            // empty while uploading and the local uri otherwise.
            val photos = mutableListOf<FeedbackView.PhotoItem>().apply {
                addAll(
                    result.photos.map { photo ->
                        FeedbackView.PhotoItem.Image(
                            id = photo.id,
                            url = photo.serverId?.let { ServerUrlResolver.contentUrl(it) } ?: if (photo.isUploading) "" else photo.uri,
                            localUri = photo.uri,
                            hasError = photo.isError,
                            hasLoading = photo.isUploading,
                            imageToBig = photo.imageToBig
                        )
                    }
                )

                // Tells how many more photos can be attached (at most 10)
                if (size != 10 && !isEmpty())
                    // Example: three photos get an Info row with a count of 10-3=7, while no
                    // photos or exactly ten get no Info row.
                    add(
                        FeedbackView.PhotoItem.Info(
                            resourcesManager.getString(StringIds.morePhotosCount, 10 - size)
                        )
                    )
            }
            view.setPhotos(photos)
            // Done and help visibility follow the state's own addPhotoEnabled flag, not the
            // score-sum check used for setAddPhotoEnabled.
            view.setDoneVisible(result.addPhotoEnabled)
            view.setHelpVisible(result.addPhotoEnabled)
            // An Info row is added only when there are photos, so the list is empty exactly when
            // there are none.
            view.setEmptyVisible(photos.isEmpty())
            // While any photo is uploading, loading stays on and the error text is cleared;
            // otherwise loading stops and the StringIds.p text is shown.
            if (result.photos.any(FeedbackReducer.FeedbackState.Loaded.Photo::isUploading)) {
                view.setLoading(true)
                view.setErrorText("")
            } else {
                view.setLoading(false)
                view.setErrorText(resourcesManager.getString(StringIds.p))
            }
            Unit
        }
        else -> {
            view.setErrorText(resourcesManager.getString(StringIds.p))
            view.setSubmitEnabled(false)
            view.setLoading(false)
        }
    }

    companion object
}

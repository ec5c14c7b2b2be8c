/*
 * Defines what the presenter can set on the feedback screen: a mixed list of photo items,
 * visibility and enabled flags, hint and feedback texts, and a loading state. PhotoItem.Image
 * pairs a display url with the local uri and the error, uploading and too-big flags.
 * PhotoItem.Info is a plain text tile shown after the images.
 */
package com.zalmefen.ralvoNiaImpl.pages.feedbackForCreator.presentation

interface FeedbackForCreatorView {
    sealed class PhotoItem {

        data class Image(
            val id: String,
            val url: String,
            val localUri: String,
            val hasError: Boolean,
            val hasLoading: Boolean,
            val imageToBig: Boolean
        ) : PhotoItem()

        data class Info(
            val text: String
        ) : PhotoItem()
    }

    fun setPhotos(photos: List<PhotoItem>)

    fun setEmptyStateVisible(isVisible: Boolean)

    fun setMaxPhotosHint(text: String)

    fun setSubmitButtonVisible(isVisible: Boolean)

    fun setDoneByAnotherVisible(isDoneByAnother: Boolean)

    fun setDeclineButtonVisible(isVisible: Boolean)

    fun setMinPhotosHint(text: String)

    fun setSubmitEnabled(isEnabled: Boolean)

    fun setFeedbackText(text: String)

    fun setNotRecommendedVisible(isNotRecommends: Boolean)

    fun setLoading(isLoading: Boolean)
}

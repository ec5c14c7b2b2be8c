/*
 * Display contract that FeedbackPresenter drives, calling these setters together on every state
 * update, plus the PhotoItem rows of the photo list.
 */
package com.zalmefen.finishTaskImpl.finishingByCreator.page.feedback.presentation

interface FeedbackView {
    fun setPhotos(photos: List<PhotoItem>)
    fun setEmptyVisible(isVisible: Boolean)
    fun setHintText(text: String)
    fun setPolicyVisible(isVisible: Boolean)
    fun setDoneVisible(isVisible: Boolean)
    fun setDoneByAnother(isDoneByAnother: Boolean)
    fun setHelpVisible(isVisible: Boolean)
    fun setPhotoButtonVisible(isVisible: Boolean)
    fun setAddPhotoEnabled(isVisible: Boolean)
    fun setErrorText(text: String)
    fun setRecommendationTextRes(textResId: Int)
    fun setPolicyNumber(policyNumber: String)
    fun setSubmitEnabled(isEnabled: Boolean)
    fun setCommentsVisible(isVisible: Boolean)
    fun setCommentText(text: String)
    fun setNotRecommends(isNotRecommends: Boolean)
    fun setLoading(isLoading: Boolean)

    /**
     * Image is one attached photo, whose url is empty while it uploads without a server id; Info
     * is the single trailing row giving how many more photos can be added.
     */
    sealed class PhotoItem {
        data class Image(
            val id: String,
            val url: String,
            val localUri: String,
            val hasError: Boolean,
            val hasLoading: Boolean,
            val imageToBig: Boolean
        ) : PhotoItem()

        data class Info(val text: String) : PhotoItem()
    }
}

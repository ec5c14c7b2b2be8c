/*
 * Declares the calls a profile screen must accept to show one user's profile: each call sets one
 * piece of text, a visibility flag, a score, or a list. Text such as dates, ratings and location
 * arrive as ready-made strings, so the screen only displays them. Lists and the photo gallery are
 * passed as the nested data classes at the end of the interface. The interface sets no order of
 * calls.
 */
package com.zalmefen.userProfileImpl.presentation

internal interface UserProfileView {
    fun setName(name: String)
    fun setRatingVisible(isVisible: Boolean)
    fun setLoadingVisible(isVisible: Boolean)
    fun setErrorVisible(isVisible: Boolean)
    fun loadAvatar(avatarUrl: String)
    fun setDetails(text: String)
    fun setSubtitle(text: String)
    fun setPositiveReviews(positiveReviews: Int)
    fun setVerifiedVisible(isVisible: Boolean)
    fun setBlockVisible(isVisible: Boolean)
    fun setFavoriteVisible(isVisible: Boolean)
    fun setDescriptionVisible(isVisible: Boolean)
    fun setContactsVisible(isVisible: Boolean)
    fun setBadgesVisible(isVisible: Boolean)
    fun setRegistrationDate(registrationDateString: String)
    fun setOnline(isOnline: Boolean)
    fun setAverageRating(averageRating: String)
    fun setPhotosVisible(isVisible: Boolean)
    /**
     * The user id is passed along with the count and text, as in setVideoInfo and
     * showRandomReview, so the screen has the id for the data it shows.
     */
    fun setPhotoSummary(count: Long, description: String, userId: Long)

    fun setQualityScore(qualityScore: Int)
    fun setPunctualityScore(punctualityScore: Int)
    fun setPolitenessScore(politenessScore: Int)
    fun setReviewsVisible(isVisible: Boolean)
    fun showRandomReview(userId: Long, randomReviewText: String, randomReviewAuthor: String)
    fun setWorksVisible(isVisible: Boolean)
    fun showExecutedWorks(works: List<ExecutedWork>)
    fun setLocation(text: String)
    fun setAdequacyScore(adequacyScore: Int)
    /**
     * Whether the count is shown in red comes from the caller's flag, not from the count itself.
     */
    fun setNegativeReviews(negativeReviews: Int, isRedHighlighted: Boolean)
    fun setAboutSectionVisible(isVisible: Boolean)
    fun setUserIdText(userIdString: String)
    fun setCertificatesVisible(isVisible: Boolean)
    fun showCertificates(certificates: List<Certificate>)
    /**
     * The icon and both colours are plain Int values chosen by the caller; the screen only applies
     * them.
     */
    fun setStatus(icon: Int, statusText: String, textColor: Int, background: Int)
    fun setAboutText(aboutText: String)
    fun setPriceScore(priceScore: Int)
    fun setPriceVisible(isVisible: Boolean)
    fun setVideoInfo(count: Long, description: String, userId: Long)
    fun setVideoVisible(isVisible: Boolean)
    fun loadThumbnail(url: String)
    fun playVideo(videoId: String)
    fun showContacts(contacts: List<Contact>)
    fun showBadges(badges: List<BadgeData>)
    fun setLastVisitTime(lastVisitTimeString: String)
    fun setHeadline(text: String)
    fun loadCover(url: String)
    fun setAttentionInfo(attentionInfo: String)
    fun setGalleryVisible(isVisible: Boolean)
    fun showGallery(gallery: Gallery)
    /**
     * One URL serves both states; the flag alone decides whether the image is shown blurred.
     */
    fun showBlurredImage(url: String, isBlurred: Boolean)
    fun setAgeCity(ageCity: String)

    // Классы для передачи данных
    data class Gallery(
        val totalPhotos: Int,
        val albums: List<Album>,
        val allPhotos: List<Photo>
    )

    /**
     * An album holds its own photos, and the same Photo type is used for the gallery's full photo
     * list.
     */
    data class Album(
        val id: Long,
        val title: String,
        val description: String,
        val photos: List<Photo>
    )

    data class Photo(
        val id: Long,
        val url: String
    )


    /**
     * The icon is an Int id, and hasUnderline sets per contact whether its text is underlined.
     */
    data class Contact(
        val iconResId: Int,
        val titleText: String,
        val subtitleText: String,
        val hasUnderline: Boolean
    )

    /**
     * The text is nullable, so a badge can carry only an image.
     */
    data class BadgeData(
        val url: String,
        val text: String?
    )

    data class Certificate(
        val previewUrl: String,
        val originalUrl: String,
        val description: String
    )

    /**
     * The city rating is nullable while the category rating is not, so a work may have a category
     * rank with no city rank.
     */
    data class ExecutedWork(
        val ratingName: String,
        val ratingInCategory: String,
        val ratingInCategoryForCity: String?
    )
}

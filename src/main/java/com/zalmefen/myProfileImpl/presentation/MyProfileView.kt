/*
 * Declares the display contract the profile presenter drives: setters for text, counts, images and
 * visibility, plus clear and add pairs that rebuild the ratings and contacts lists row by row.
 * Text arrives already formatted and localized. Resources arrive as drawable ids, resolved color
 * ints or color state lists, and the nested data classes carry the gallery, badge and certificate
 * list items.
 */
package com.zalmefen.myProfileImpl.presentation

import android.content.res.ColorStateList

interface MyProfileView {
    fun setProgressVisible(isVisible: Boolean)
    fun setContentVisible(isVisible: Boolean)
    fun setAvatarUrl(url: String?)
    fun setScoreText(text: String)
    fun setReviewsCountText(text: String)
    fun setVerified(isVisible: Boolean)
    fun setCompletedOrdersCount(count: String)
    fun setCompletedOrdersLabel(text: String)
    fun setFriendsCount(count: String)
    fun setFriendsLabel(text: String)
    /**
     * icon and background are drawable ids, and the presenter passes 0 as the icon for the
     * in-progress state and the enabled can-validate state.
     */
    fun setDocumentsStatus(
        icon: Int,
        text: String,
        colorStateList: ColorStateList?,
        background: Int
    )
    fun hideDocumentsAction()
    fun setHasActivity(isVisible: Boolean)
    fun setBalance(balance: String)
    fun setDiscountText(text: String)
    fun setAboutMeTextVisible(isVisible: Boolean)
    fun setAboutMeText(text: String)
    fun setSocialUrl(id: String)
    fun setGalleryItems(items: List<GalleryItemData>)
    fun setQualityVisible(isVisible: Boolean)
    fun setSpeedRatingVisible(isVisible: Boolean)
    fun setMyRatingStarsVisible(isVisible: Boolean)
    fun setPriceRatingVisible(isVisible: Boolean)
    fun setExtraRatingVisible(isVisible: Boolean)
    fun setAverageRatingText(rating: String)
    fun setQualityRating(rating: Int)
    fun setSpeedRating(rating: Int)
    fun setCommunicationRating(rating: Int)
    fun setPriceRating(rating: Int)
    fun setExtraRating(rating: Int)
    fun clearRatings()
    /**
     * Adds one rating row after clearRatings. ratingForCity is empty whenever
     * isRatingForCityVisible is false.
     */
    fun addCityRating(
        name: String,
        ratingForCity: String,
        rating: String,
        isRatingForCityVisible: Boolean
    )

    fun setRatingsVisible(isVisible: Boolean)
    fun setContactsVisible(isVisible: Boolean)
    fun clearContacts()
    /**
     * hasUnderline is false for the last row of the list. The presenter always passes an empty
     * subTitle.
     */
    fun addContactRow(
        icon: Int,
        title: String,
        subTitle: String,
        hasUnderline: Boolean
    )

    fun setRandomReviewAuthor(text: String?)
    fun setRandomReviewText(text: String?)
    fun setRandomReviewImage1(url: String?)
    fun setRandomReviewImage2(url: String?)
    /**
     * isBlurred is true when the review has more than three photos, the same case in which
     * setRandomReviewMoreText gets non-empty text.
     */
    fun setRandomReviewImage3(url: String?, isBlurred: Boolean)
    fun setRandomReviewMoreText(text: String)
    fun setRandomReviewImagesVisible(isVisible: Boolean)

    fun setNoRandomReviewVisible(isVisible: Boolean)
    fun setReviewsVisible(isVisible: Boolean)
    /**
     * setReviewsIcon takes a drawable id, and setReviewsIconTint takes a resolved color int rather
     * than a color resource id.
     */
    fun setReviewsIcon(drawable: Int)
    fun setReviewsIconTint(color: Int)


    fun refreshLayout()
    fun setDiscountActive(isVisible: Boolean)
    fun setDiscountPercentVisible(isVisible: Boolean)
    fun setDiscountDescriptionVisible(isVisible: Boolean)
    fun setDiscountBadgeVisible(isVisible: Boolean)
    fun setUploadEnabled(isVisible: Boolean)
    fun setBadges(badges: List<BadgeData>)
    fun setReviewsSectionVisible(isVisible: Boolean)
    fun setDiscountRowVisible(isVisible: Boolean)
    fun setDiscountBlockVisible(isVisible: Boolean)
    fun setAboutMeAddButtonVisible(isVisible: Boolean)
    fun setAboutMeEmptyVisible(isVisible: Boolean)
    fun setCertificatesVisible(isVisible: Boolean)
    fun setCertificates(certificates: List<CertificateData>)

    fun setCanVerifyVisible(canVerify: Boolean)
    fun setCanSendMessage(isVisible: Boolean)
    fun setRegistrationDate(text: String)

    fun setName(fullName: String?)
    /**
     * Takes an already formatted string, which the presenter fills with the user id text.
     */
    fun setOrdersStatusText(textRes: String)
    fun setAgeText(text: String)
    fun setLocation(text: String)
    fun setSocialVisible(isVisible: Boolean)

    fun setGalleryItemsVisible(isVisible: Boolean)

    data class CertificateData(val url: String, val description: String)

    /**
     * text may be null.
     */
    data class BadgeData(val url: String, val text: String?)

    /**
     * id is the photo id of the gallery image.
     */
    data class GalleryItemData(val url: String, val id: Long)
}

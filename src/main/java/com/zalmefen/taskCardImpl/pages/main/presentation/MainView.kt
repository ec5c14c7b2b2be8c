/*
 * Declares the rendering calls for the task card's main screen: text and colour setters,
 * visibility toggles for each section, loading and progress indicators, and the offers block. The
 * two nested enums choose how the offers and details are laid out.
 */
package com.zalmefen.taskCardImpl.pages.main.presentation

interface MainView {
    fun showTitleText(title: String)
    fun showSubtitle(subtitle: String)
    fun setToolbarTitle(title: String)
    fun setIconResource(resId: Int)
    fun showSecondaryStatus(status: String)
    fun setIconColor(color: Int)
    /**
     * Unlike showSecondaryStatus, status here is nullable, so callers may pass null.
     */
    fun showStatus(status: String?)
    fun setTextColor(color: Int)
    fun setBackgroundColor(color: Int)
    fun setShareVisible(visible: Boolean)
    fun setFooterVisible(visible: Boolean)
    fun setMenuVisible(visible: Boolean)
    fun setPhotosVisible(visible: Boolean)
    fun setBadgeVisible(visible: Boolean)
    fun setPriceVisible(visible: Boolean)
    fun setButtonVisible(visible: Boolean)
    fun setBonusVisible(visible: Boolean)
    fun setCreatorVisible(visible: Boolean)
    fun setDescriptionVisible(visible: Boolean)
    fun setRecommendationsVisible(visible: Boolean)
    fun setDetailsVisible(visible: Boolean)
    fun setOffersVisible(visible: Boolean)
    fun showLoading()
    fun hideLoading()
    fun showProgress()
    fun setProgressColor(color: Int)
    fun showCaption(caption: String)
    fun showPhotos(photos: List<String>)
    fun showDescription(description: String?)
    fun showPrice(price: String)
    fun showButtonText(text: String)
    fun showHint(text: CharSequence)
    fun setButtonEnabled(enabled: Boolean)
    fun setImageResource(resId: Int)
    fun showBonusTitle(title: String?)
    fun setContentPadding(dp: Int)
    /**
     * Takes both enums plus the count and display flags in one call, so the whole offers section
     * is configured together rather than through separate setters.
     */
    fun showOffers(
        offersType: OffersType,
        detailsType: DetailsType,
        offersCount: String?,
        shouldCount: Boolean,
        asLabel: Boolean,
        recommendationsAllEnabled: Boolean,
        isCreator: Boolean
    )
    /**
     * Accepts a nullable count alongside isCreator, matching the offersCount parameter of
     * showOffers.
     */
    fun showOffersCount(count: String?, isCreator: Boolean)

    /**
     * HIDDEN lets a caller hide offers through the type, in addition to the separate
     * setOffersVisible toggle.
     */
    enum class OffersType { HIDDEN, FOR_CREATOR, FOR_EXECUTOR }
    enum class DetailsType { STANDARD, FLEXIBLE }
}

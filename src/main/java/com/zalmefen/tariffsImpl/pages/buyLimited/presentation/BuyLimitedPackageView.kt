/*
 * Sets out what the presenter drives. It hands over already-formatted strings and flags, so an
 * implementation only displays them. setRecurrent's animate flag says whether the switch change
 * should be animated.
 */
package com.zalmefen.tariffsImpl.pages.buyLimited.presentation

interface BuyLimitedPackageView {

    data class Package(
        val offersCount: Int,
        val offersCountText: String,
        val priceText: String,
        val pricePerOfferText: String,
        val isHit: Boolean,
        val isSelected: Boolean
    )

    fun showProgress(isProgress: Boolean)

    fun setTitle3(text: String)

    fun setPrice(price: String)

    fun setDescription(description: String)

    fun setPackages(packageList: List<Package>)

    fun setButtonVisible(isVisible: Boolean)

    fun setRecurrent(isRecurrent: Boolean, animate: Boolean)

}

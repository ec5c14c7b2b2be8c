/*
 * Declares the calls the presenter makes on the screen and the row model used by the price list.
 */
package com.zalmefen.addOfferImpl.pages.limitedWelvoMex.presentation

/**
 * Passive view driven by LimitedWelvoMexPresenter. Every setter receives ready-to-show text or
 * flags.
 */
interface LimitedWelvoMexView {
    fun setHeaderTitle(subtitle: String)
    fun setOffersCountText(offersCountText: String)
    fun setPriceList(priceList: List<PriceLineVo>)
    fun setPackPrice(priceText: String)
    fun setPackDetailsVisible(isVisible: Boolean)
    fun setHintVisible(isVisible: Boolean)
    fun setTotalPrice(priceText: String)
    fun setContinueEnabled(isEnabled: Boolean)
    fun setContentVisible(isVisible: Boolean)
    fun setProgressVisible(isVisible: Boolean)
    fun setPurchaseAvailable(isAvailable: Boolean)
    /**
     * animate is true only when the presenter's update reason is ViewUpdateReason.Init.
     */
    fun setOfferSelected(offerSelected: Boolean, animate: Boolean)
    fun setDescription(description: String)

    /**
     * One price row; isSelected is true when offersCount equals the state's selectedOffersCount.
     */
    data class PriceLineVo(
        val offersCount: Int,
        val offersCountText: String,
        val priceForOfferText: String,
        val priceForPackText: String,
        val isSelected: Boolean,
    )
}

/*
 * Lists the calls that set visibility, texts, price rows and selection state on the
 * period-selection screen. PriceLineVo carries one price row whose texts are already formatted.
 */
package com.zalmefen.addOfferImpl.pages.welvoMex.presentation

/**
 * Passive view. All state comes from WelvoMexPresenter.
 */
interface WelvoMexView {

    fun setFooterVisible(isVisible: Boolean)

    fun setProgressVisible(isVisible: Boolean)

    fun setSubtitle(subtitle: String)

    /**
     * Отображение вариантов тарифов.
     */
    fun setPriceList(priceList: List<PriceLineVo>)

    /**
     * Отображение Итоговой стоимости выбранного тарифа
     */
    fun setTotalVisible(visibility: Boolean)

    fun setSubmitEnabled(isEnabled: Boolean)

    fun setPriceText(text: String)

    fun setDiscountText(text: String)

    fun setAvailable(isAvailable: Boolean)

    /**
     * The presenter passes isRecurrentAvailable as isSelected.
     */
    fun animateSelection(isSelected: Boolean, animate: Boolean)

    /**
     * discountText is empty when there is no discount, and discountColor is a color value already
     * resolved from ResourceProvider.getColor.
     */
    data class PriceLineVo(
        val periodDays: Int,
        val periodText: String,
        val isBestSeller: Boolean,
        val discountText: String,
        val discountColor: Int,
        val priceTextMinusDiscount: String,
        val isSelected: Boolean
    )
}

/*
 * Passive display contract that SyleBexPresenter drives: each setter receives a text, flag or
 * value that is already computed, and Badge carries one ready-to-draw chip.
 */
package com.zalmefen.taskCardImpl.pages.offers.syleBex.presentation

interface SyleBexView {
    fun setPrice(price: String, sbrHelpText: String?)
    fun setDescription(description: String?)
    fun setInsuranceVisible(isVisible: Boolean)
    fun setBadges(badges: List<Badge>)
    fun setPaymentTypeText(text: CharSequence)
    fun setPriceDetails(text: String)
    fun setActionsVisible(isVisible: Boolean)
    fun setOfferDate(text: String)
    fun setCommissionValue(value: String?)
    fun setSbrBadgeVisible(isVisible: Boolean)
    fun setDetailsVisible(isVisible: Boolean)
    fun setAgreeDirectlyVisible(isVisible: Boolean)
    fun setSecondaryButtonVisible(isVisible: Boolean)
    fun setButtonsPadding(padding: Int)
    fun setNoteVisible(isVisible: Boolean)
    fun setRatingText(text: String?)
    fun setCommissionVisible(isVisible: Boolean)
    fun setImageUrl(url: String?)
    fun setExecutorName(name: String)

    /**
     * imageText defaults to null and is set only for badges that show badge.data. Both colours are
     * ARGB ints, taken from Color.parseColor or from resource colours.
     */
    data class Badge(
        val imageUrl: String,
        val imageText: String? = null,
        val text: String,
        val textColor: Int,
        val backgroundColor: Int,
    )
}

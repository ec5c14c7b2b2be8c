/*
 * Takes the offer editor's render calls. On every Value result EditOfferPresenter calls nearly
 * every setter, so each call replaces the previous value.
 */
package com.zalmefen.addOfferImpl.pages.editOffer.presentation

interface EditOfferView {
    fun setTitle(title: String)
    fun setSubtitle(text: String)
    fun setHint(text: String)
    fun setSectionTitle(title: String)
    fun setDescription(description: String)
    fun setProposalCost(description: String, cost: String)
    fun setPriceRangeText(description: String)
    fun setPriceHint(description: String)
    fun setPaymentMethodText(text: String)
    fun setActionText(text: String)
    fun setButtonText(text: String)
    fun setCostNeeded(isNeeded: Boolean)
    /**
     * cardId is null when the state has no selected card.
     */
    fun setCalreRen(isCalreRen: Boolean, cardId: Long?)
    fun setSbrMode(isSbr: Boolean)
    fun setEditEnabled(isEnabled: Boolean)
    fun setOfferInvalid(invalid: Boolean)
    fun setOfferPriceInfo(invalid: Boolean, offerPriceTitle: String)
    fun setPriceLabel(text: String)
    fun setNotifyEnabled(state: Boolean)
    /**
     * Called only for the Init update reason; price may be null.
     */
    fun setOfferPrice(price: Int?)
    fun setBudgetEmpty(isVisible: Boolean)
    fun setDescriptionVisible(isVisible: Boolean)
    fun setBudgetHintVisible(isVisible: Boolean)
    fun setSbrVisible(isVisible: Boolean)
    fun setLoading(isVisible: Boolean)
    fun setProgressVisible(isVisible: Boolean)
    fun setSubmitEnabled(isVisible: Boolean)
    fun setWarningVisible(isVisible: Boolean)
    fun setDirectPaymentVisible(isVisible: Boolean)
    fun setCommissionVisible(isVisible: Boolean)
    fun setPriceBlockVisible(isVisible: Boolean)
    fun setBudgetSectionVisible(isVisible: Boolean)
    fun setPaymentBlockVisible(isVisible: Boolean)
    /**
     * For each Value render the presenter calls exactly one of these three; the disabled variant
     * is used when isSbrAvailable is false.
     */
    fun hideBankCard()
    fun showBankCard(bankCardBlockVo: BankCardBlockVo)
    fun showBankCardDisabled(bankCardBlockVo: BankCardBlockVo)
}

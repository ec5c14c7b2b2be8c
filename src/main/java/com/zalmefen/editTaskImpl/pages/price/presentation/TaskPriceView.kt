/*
 * A passive view that the presenter drives. Each method sets one widget's visibility, text,
 * checked or enabled state and returns nothing, so every decision about what to show is made in
 * the presenter.
 */
package com.zalmefen.editTaskImpl.pages.price.presentation

interface TaskPriceView {
    fun setProgressVisible(isVisible: Boolean)

    fun setContentVisible(isVisible: Boolean)
    fun setTitle(title: String)
    fun setSubcategoryHint(hint: String)

    fun setBudgetVisible(isVisible: Boolean)
    fun setBudgetError(hasError: Boolean)
    fun setSubcategoryInfo(info: String)

    /**
     * Accepts null, so a missing number reaches the widget as it is.
     */
    fun setBonusCount(value: Int?)
    fun setBonusSectionVisible(isVisible: Boolean)
    fun setBonusText(text: String)
    fun setBonusHintVisible(isVisible: Boolean)
    fun setBonusDescription(title: String)
    fun setBonusChecked(isChecked: Boolean)

    fun setCheckboxVisible(isVisible: Boolean)
    fun setNegotiableChecked(isChecked: Boolean)

    fun setPaymentError(error: String)
    fun setPaymentVisible(isVisible: Boolean)
    fun setBonusesVisible(isVisible: Boolean)

    fun setSubmitEnabled(isEnabled: Boolean)
}

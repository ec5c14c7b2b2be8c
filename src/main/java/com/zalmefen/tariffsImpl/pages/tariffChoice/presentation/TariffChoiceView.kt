/*
 * Lists the passive screen operations the presenter drives: which cards, discount badge, progress
 * and error are shown, plus card texts and button text.
 */
package com.zalmefen.tariffsImpl.pages.tariffChoice.presentation

internal interface TariffChoiceView {

    fun setUnlimitedName(name: String)

    fun setUnlimitedDescription(description: String)

    fun setLimitedVisible(isVisible: Boolean)

    fun setButtonText(text: String)

    fun setUnlimitedVisible(isVisible: Boolean)

    fun setProgressVisible(isVisible: Boolean)

    fun setErrorVisible(isVisible: Boolean)

    fun setLimitedDescription(description: String)

    fun setDiscountVisible(isVisible: Boolean)

    fun setDiscountText(text: String)

    fun setLimitedName(name: String)
}

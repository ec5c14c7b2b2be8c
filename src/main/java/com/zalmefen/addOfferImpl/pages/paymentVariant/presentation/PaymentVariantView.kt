/*
 * Display operations that the payment-variant presenter drives. Visibility setters are separate
 * from text setters, so the presenter can hide a row independently of its content.
 */
package com.zalmefen.addOfferImpl.pages.paymentVariant.presentation

interface PaymentVariantView {

    fun showLoading(isVisible: Boolean)

    fun showPrice(text: String)

    fun showTrialDays(days: Int)

    fun showDescription(text: String)

    fun setNextButtonVisible(isVisible: Boolean)

    fun showTrialPrice(text: String)

    fun showDiscount(text: String)

    fun showTrialPriceVisible(isVisible: Boolean)

    fun showDiscountVisible(isVisible: Boolean)

    fun showProgress(isVisible: Boolean)

    fun setPriceVisible(isVisible: Boolean)
}

/*
 * Builds a PaymentVariantPresenter for a given PaymentVariantFragment instance.
 */
package com.zalmefen.addOfferImpl.pages.paymentVariant.presentation

import com.zalmefen.addOfferImpl.pages.paymentVariant.android.PaymentVariantFragment

interface PaymentVariantPresenterFactory {
    fun createPresenter(fragment: PaymentVariantFragment): PaymentVariantPresenter
}

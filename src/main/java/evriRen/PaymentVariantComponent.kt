/*
 * Declares two entry points for the payment-variant screen: filling a PaymentVariantFragment
 * through inject, and returning its PaymentVariantPresenterFactory.
 */
package evriRen

import com.zalmefen.addOfferImpl.pages.paymentVariant.android.PaymentVariantFragment
import com.zalmefen.addOfferImpl.pages.paymentVariant.presentation.PaymentVariantPresenterFactory

interface PaymentVariantComponent {
    fun inject(fragment: PaymentVariantFragment)
    fun getPresenterFactory(): PaymentVariantPresenterFactory
}

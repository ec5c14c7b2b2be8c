package recharge.webpayment.factories

import com.zalmefen.rechargeImpl.pages.webPayment.android.WebPaymentFragment

/**
 * The web payment page's subgraph of the recharge graph (DaggerRechargeComponent builds it).
 */
interface WebPaymentComponent {
    fun inject(fragment: WebPaymentFragment)
}

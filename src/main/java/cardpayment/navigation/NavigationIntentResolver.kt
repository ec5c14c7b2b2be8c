/*
 * Maps navigation requests to the intents that open card payment screens. A card payment request
 * opens the payment activity, and a payment success request opens the success activity.
 */
package cardpayment.navigation

import android.content.Context
import android.content.Intent
import navigation.IntentFactory
import com.zalmefen.cardpayment.CardPaymentRequest
import com.zalmefen.cardpayment.PaymentSuccessRequest
import com.zalmefen.cardpaymentImpl.android.CardPaymentActivity
import com.zalmefen.cardpaymentImpl.pages.success.android.PaymentSuccessActivity
import com.zalmefen.navigation.requests.NavigationRequest

class NavigationIntentResolver : IntentFactory {
    /**
     * Any other request yields null, meaning this factory does not handle it. A matched request,
     * smart-cast to its type, is passed on to that activity's intent builder.
     */
    override fun createIntent(context: Context, request: NavigationRequest): Intent? = when(request) {
        is CardPaymentRequest -> CardPaymentActivity.newIntent(
            context = context,
            request = request
        )
        is PaymentSuccessRequest -> PaymentSuccessActivity.createIntent(
            context = context,
            request = request
        )
        else -> null
    }
}

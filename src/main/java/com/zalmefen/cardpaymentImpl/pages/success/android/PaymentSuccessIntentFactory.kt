package com.zalmefen.cardpaymentImpl.pages.success.android

import android.content.Context
import android.content.Intent
import com.zalmefen.cardpayment.PaymentSuccessRequest
import com.zalmefen.navigation.requests.NavigationRequest
import navigation.IntentFactory

/**
 * The payment success page (PaymentSuccessRequest), which the recharge opens once a payment
 * went through; null for any other request.
 */
class PaymentSuccessIntentFactory : IntentFactory {
    override fun createIntent(context: Context, request: NavigationRequest): Intent? = when (request) {
        is PaymentSuccessRequest -> PaymentSuccessActivity.createIntent(context, request)
        else -> null
    }
}

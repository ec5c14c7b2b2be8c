/*
 * Hosts the card payment flow. newIntent puts the request into the intent, and the activity reads
 * it back lazily. On first creation it places CardPaymentFragment in its container. When the
 * listener reports a created order, it tracks the payment and finishes with a success result.
 * finishWithFailure finishes with a failure result. Both use RESULT_OK, so callers tell the
 * outcomes apart by the result object.
 */
package com.zalmefen.cardpaymentImpl.android

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.di2.AppComponent
import cardpayment.analytics.PaymentAnalytics
import cardpayment.listener.CardPaymentListener
import com.zalmefen.android.base.BaseActivity
import com.zalmefen.android.delegates.lazyActivityRequest
import com.zalmefen.android.delegates.putActivityRequest
import com.zalmefen.cardpayment.CardPaymentRequest
import com.zalmefen.cardpayment.CardPaymentResult
import resource.ids.R

class CardPaymentActivity : BaseActivity(), CardPaymentListener {

    companion object {
        fun newIntent(context: Context, request: CardPaymentRequest): Intent {
            return Intent(context, CardPaymentActivity::class.java)
                .apply { putActivityRequest(request) }
        }
    }

    /**
     * This is read from the intent on first access, so the activity has to be started with an
     * intent built by newIntent.
     */
    private val request: CardPaymentRequest by lazyActivityRequest()

    override fun onOrderCreated(orderId: Long) {
        PaymentAnalytics(AppComponent.get().dealRepository).trackPayment(
            "Банковские карты",
            request.rechargeAccountRequest,
            request.paymentAmount,
            orderId
        )
        finish(Activity.RESULT_OK, CardPaymentResult.Success(request, orderId))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_card_payment)
        setWhiteStatusBar()

        // After recreation the fragment manager restores the fragment it already holds, so adding
        // it again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.container, CardPaymentFragment.create(request))
                .commit()
        }
    }

    fun finishWithFailure() {
        finish(Activity.RESULT_OK, CardPaymentResult.Failure)
    }
}

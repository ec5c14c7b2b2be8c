package com.zalmefen.platform.recharge

import android.app.Activity
import android.content.Intent
import zenredex.ZenreDexPrefs

class PlatformPayLauncherImpl(private val paymentsClient: ve.m_2, private val prefs: ZenreDexPrefs) : PlatformPayLauncher {

    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?): PlatformPayLauncher.ActivityPayResult {
        when (requestCode) {
            LOAD_PAYMENT_DATA_REQUEST_CODE -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        val paymentData = ve.i_2.b(data)
                        return PlatformPayLauncher.ActivityPayResult.Success(
                            ZenreDexPaymentData(paymentData, prefs.getAmount())
                        )
                    }
                    // error result of the payment sheet
                    1 -> {
                        val status = ve.b_2.a(data)
                        return PlatformPayLauncher.ActivityPayResult.Error(status.h())
                    }
                }
            }
        }
        return PlatformPayLauncher.ActivityPayResult.Empty
    }

    override fun startPayment(amount: Int, activity: Activity) {
        // Saved first so handleActivityResult can attach this amount to the returned payment data.
        prefs.setAmount(amount)
        val request = buildPaymentDataRequest(amount)
        ve.b_2.c(
            paymentsClient.y(request),
            activity,
            LOAD_PAYMENT_DATA_REQUEST_CODE
        )
    }

    /**
     * Uses the gateway values saved by GetPayWithPlatformButtonImpl. The Int amount is sent as a
     * string, so 500 becomes "500".
     */
    private fun buildPaymentDataRequest(amount: Int): ve.j_2 {
        // final total price in roubles
        val transactionInfo = ve.o_2.f()
            .d(3)
            .c(amount.toString())
            .b("RUB")
            .a()
        // allowed card networks
        val cardRequirements = ve.d_2.f()
            .a(1)
            .a(2)
            .a(3)
            .a(5)
            .a(4)
            .b()
        // gateway tokenization with the gateway and merchant id kept in the prefs
        val paymentMethodTokenizationParameters =
            ve.l_2.f()
                .c(1)
                .a("gateway", prefs.getGatewayName())
                .a("gatewayMerchantId", prefs.getMerchantId())
                .b()
        return ve.j_2.f()
            .e(transactionInfo)
            .a(2)
            .a(1)
            .c(cardRequirements)
            .d(paymentMethodTokenizationParameters)
            .b()
    }

    companion object {
        /**
         * startPayment and handleActivityResult must share this code. Results with any other code
         * return Empty.
         */
        private const val LOAD_PAYMENT_DATA_REQUEST_CODE = 442
    }
}

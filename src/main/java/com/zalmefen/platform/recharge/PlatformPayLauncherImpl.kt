/*
 * Launches the platform payment sheet and reads its activity result. startPayment stores the
 * amount in the shared settings and builds a request priced in roubles, with card tokenization
 * through the gateway stored in those settings. It hands the task to AutoResolveHelper, which
 * delivers the outcome to the activity under request code 442. The activity must forward that
 * result to handleActivityResult, which reads the amount back from the settings and wraps it with
 * the wallet data.
 */
package com.zalmefen.platform.recharge

import android.app.Activity
import android.content.Intent
import app.zenredex.ZenreDexSettings
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.CardRequirements
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentMethodTokenizationParameters
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.TransactionInfo

class PlatformPayLauncherImpl(private val paymentsClient: PaymentsClient, private val prefs: ZenreDexSettings) : PlatformPayLauncher {

    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?): PlatformPayLauncher.ActivityPayResult {
        when (requestCode) {
            LOAD_PAYMENT_DATA_REQUEST_CODE -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        val paymentData = PaymentData.getFromIntent(data)
                        // The amount comes from the settings, so it is whatever the last
                        // startPayment stored.
                        return PlatformPayLauncher.ActivityPayResult.Success(
                            ZenreDexPaymentData(paymentData, prefs.amount)
                        )
                    }
                    // error result of the payment sheet
                    1 -> {
                        val status = AutoResolveHelper.getStatusFromIntent(data)
                        return PlatformPayLauncher.ActivityPayResult.Error(status?.statusMessage)
                    }
                }
            }
        }
        // Any other request code, or another result code such as RESULT_CANCELED when the sheet is
        // closed, ends here as Empty.
        return PlatformPayLauncher.ActivityPayResult.Empty
    }

    override fun startPayment(amount: Int, activity: Activity) {
        // The amount is stored before launching because the result arrives later, in a separate
        // handleActivityResult call that has no amount parameter.
        prefs.amount = amount
        val request = buildPaymentDataRequest(amount)
        AutoResolveHelper.resolveTask(
            paymentsClient.loadPaymentData(request),
            activity,
            LOAD_PAYMENT_DATA_REQUEST_CODE
        )
    }

    /**
     * The Int amount is sent as its decimal string, so 150 becomes a total price of "150" in RUB
     * with no fractional part.
     */
    private fun buildPaymentDataRequest(amount: Int): PaymentDataRequest {
        // final total price in roubles
        val transactionInfo = TransactionInfo.newBuilder()
            .setTotalPriceStatus(3)
            .setTotalPrice(amount.toString())
            .setCurrencyCode("RUB")
            .build()
        // allowed card networks
        val cardRequirements = CardRequirements.newBuilder()
            .addAllowedCardNetwork(1)
            .addAllowedCardNetwork(2)
            .addAllowedCardNetwork(3)
            .addAllowedCardNetwork(5)
            .addAllowedCardNetwork(4)
            .build()
        // gateway tokenization with the gateway and merchant id kept in the prefs
        val paymentMethodTokenizationParameters =
            PaymentMethodTokenizationParameters.newBuilder()
                .setPaymentMethodTokenizationType(1)
                .addParameter("gateway", prefs.gatewayName)
                .addParameter("gatewayMerchantId", prefs.merchantId)
                .build()
        return PaymentDataRequest.newBuilder()
            .setTransactionInfo(transactionInfo)
            .addAllowedPaymentMethod(2)
            .addAllowedPaymentMethod(1)
            .setCardRequirements(cardRequirements)
            .setPaymentMethodTokenizationParameters(paymentMethodTokenizationParameters)
            .build()
    }

    companion object {
        /**
         * This code must match between resolveTask and the check in handleActivityResult, or no
         * result is ever recognized.
         */
        private const val LOAD_PAYMENT_DATA_REQUEST_CODE = 442
    }
}

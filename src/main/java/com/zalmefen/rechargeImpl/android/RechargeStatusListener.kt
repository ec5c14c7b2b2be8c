/*
 * Child pages implement this to receive payment data and status messages.
 */
package com.zalmefen.rechargeImpl.android

import com.zalmefen.platform.recharge.PaymentData

interface RechargeStatusListener {
    fun showPaymentData(paymentData: PaymentData)
    fun showStatusMessage(statusMessage: String?)
}

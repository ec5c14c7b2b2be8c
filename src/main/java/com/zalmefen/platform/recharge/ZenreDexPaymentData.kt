/*
 * Wallet payment data paired with the amount stored when the payment was started.
 */
package com.zalmefen.platform.recharge

data class ZenreDexPaymentData(val paymentData: com.google.android.gms.wallet.PaymentData, val amount: Int) : PaymentData

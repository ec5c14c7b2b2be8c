package com.zalmefen.platform.recharge

/**
 * amount is the value saved in prefs when startPayment began.
 */
data class ZenreDexPaymentData(val paymentData: ve.i_2, val amount: Int) : PaymentData

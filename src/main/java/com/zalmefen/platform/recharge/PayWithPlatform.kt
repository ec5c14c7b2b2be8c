/*
 * Contract for charging a wallet payment with an optional object id and type, giving success, a
 * network error or unusable payment data.
 */
package com.zalmefen.platform.recharge

import errors2.NetworkError

interface PayWithPlatform {
    suspend fun execute(paymentData: PaymentData, objectId: Long?, objectType: Int?): PayResult

    sealed class PayResult {
        data class Success(val amount: Int, val createdOrderId: Long, val paymentMethodName: String) : PayResult()

        data class Error(val networkError: NetworkError) : PayResult()

        data object WrongPaymentData : PayResult()
    }
}

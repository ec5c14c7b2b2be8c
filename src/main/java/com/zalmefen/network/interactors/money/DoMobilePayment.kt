/*
 * Submits a mobile payment for an amount, using a token and transaction id from the payment
 * service, and can tie it to an object to pay for. The request is built in three steps: the
 * optional payment object, then the service parameters, then the request itself. On success the
 * server response is mapped to a payment entity; on failure the network error is kept.
 */
package com.zalmefen.network.interactors.money

import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import errors2.NetworkError
import app.mapping.toPaymentEntity
import app.payments.model.MobilePaymentResponseEntity
import app.payment.MobilePaymentRequestDTO
import app.payment.MoneyApi

class DoMobilePayment(
    private val apiInterface: MoneyApi
) {

    suspend fun execute(
        amount: Int,
        token: String,
        transactionId: String,
        objectId: Long?,
        objectType: Int?
    ): DoMobilePaymentResult {
        // The payment object is sent only when both the id and the type are given; if either is
        // null, the request carries no object and the other value is dropped.
        val object2pay =
            if (objectId != null && objectType != null)
                MobilePaymentRequestDTO.PaymentObject(
                    objectId = objectId,
                    objectType = objectType
                )
            else null

        val params = MobilePaymentRequestDTO.PaymentServiceParameters(
            token = token,
            transactionId = transactionId
        )

        // The payment service is fixed at 2 for every call, and no additional products are sent.
        return when (val result = apiInterface.mobilePayment(
            MobilePaymentRequestDTO(
                amount = amount,
                paymentObject = object2pay,
                params = params,
                serviceCode = 2,
                additionalProducts = null
            )
        ).await()) {
            is CoroutineResult.Success -> {
                return@execute DoMobilePaymentResult.Success(
                    result.value.toPaymentEntity()
                )
            }
            is CoroutineResult.Error -> {
                return@execute DoMobilePaymentResult.Error(
                    result.error
                )
            }
        }
    }

    sealed class DoMobilePaymentResult {
        data class Success(
            val response: MobilePaymentResponseEntity
        ) : DoMobilePaymentResult()

        data class Error(
            val networkError: NetworkError
        ) : DoMobilePaymentResult()
    }

    companion object
}

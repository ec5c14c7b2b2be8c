/*
 * Sends a payment order request built from the caller's amount, payment system, type code, method
 * and target object, then waits for the response. It turns that response into a sealed result: a
 * success carrying the order's parameters, method, URL and id, or an error carrying the network
 * error. When the order is for a package, the target object's type and id are added to the
 * returned parameter map under the companion's keys.
 */
package com.zalmefen.network.interactors.money

import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import errors2.NetworkError
import app.payment.CreatePaymentOrderRequestDTO
import app.payment.MoneyApi

class CreatePaymentOrder(
    private val apiInterface: MoneyApi
) {

    suspend fun execute(
        amount: Int,
        paymentSystemCode: Int,
        paymentTypeCode: String,
        paymentMethod: Int,
        payForObjectId: Long?,
        payForObjectType: Int?,
        isForPackage: Boolean
    ): CreatePaymentOrderResult {
        return when (val result = apiInterface.createPaymentOrder(
            CreatePaymentOrderRequestDTO(
                amount = amount,
                paymentSystemCode = paymentSystemCode,
                paymentTypeCode = paymentTypeCode,
                paymentMethod = paymentMethod,
                payForObjectId = payForObjectId,
                payForObjectType = payForObjectType,
                null
            )
        ).await()) {
            is CoroutineResult.Success -> {
                result.value.run {
                    // Copies the response parameters into a new mutable map, so the package keys
                    // can be added without changing the response's own map.
                    val params = this.parameters.toMutableMap()
                    if (isForPackage) {
                        // Kotlin's toString on a null value gives the text "null", so a package
                        // order with no object type or id stores that text under these keys.
                        params[PAYMENT_PACKAGE_OBJECT_TYPE_ID] = payForObjectType.toString()
                        params[PAYMENT_PACKAGE_OBJECT_ID] = payForObjectId.toString()
                    }
                    // Returns from execute itself from inside run, so the parameters are the
                    // only thing changed from the response.
                    return@execute CreatePaymentOrderResult.Success(
                        params,
                        this.method,
                        this.url,
                        this.orderId
                    )
                }
            }
            is CoroutineResult.Error -> {
                return@execute CreatePaymentOrderResult.Error(result.error)
            }
        }
    }

    sealed class CreatePaymentOrderResult {
        data class Success(
            val parameters: Map<String, String>,
            val method: String,
            val url: String,
            val orderId: Long
        ) : CreatePaymentOrderResult()

        data class Error(
            val networkError: NetworkError
        ) : CreatePaymentOrderResult()
    }

    companion object CreatePaymentOrderCompanion {
        const val PAYMENT_PACKAGE_OBJECT_ID = "PayForObjectId"
        const val PAYMENT_PACKAGE_OBJECT_TYPE_ID = "PayForObjectType"
    }
}

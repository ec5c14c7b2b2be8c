/*
 * Pays with card details entered directly, sends them through MoneyApi.authorize, and maps the
 * reply to one Result2 case. execute awaits the call and branches in turn on the transport
 * outcome, on the response's success flag and code, and on the payment result code. Transport
 * errors pass through unchanged, and a failed response becomes a client, invalid-card or generic
 * error. The success path ends in a paid order or in a 3-D Secure step, with splitPair pulling the
 * target out of the form data.
 */
package com.zalmefen.network.interactors.money

import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import errors2.NetworkError
import errors2.fromResponse
import app.payment.AdditionalProductRequestDTO
import app.payment.MoneyApi
import app.payment.PayWithNewCardRequestDTO

class PayWithNewCard(
    private val apiInterface: MoneyApi
) {
    sealed class Result2 {
        data class Success(val orderId: Long) : Result2()
        data class NeedThreeDs(
            val orderId: Long,
            val url: String,
            val body: String,
            val successUrl: String,
            val failUrl: String
        ) : Result2()
        /**
         * The message is private here, so callers can match on these two cases but see the text
         * only through the generated toString.
         */
        data class ClientNetworkError(private val message: String) : Result2()
        data class InvalidCardNetworkError(private val message: String) : Result2()
        data class Error(val networkError: NetworkError) : Result2()
    }


    suspend fun execute(
        amount: String,
        cardNumber: String,
        cardExpMonth: String,
        cardExpYear: String,
        cardCvv: String,
        payForObjectId: String,
        payForObjectType: String,
        insuranceId: Long?,
        insuranceType: Int?
    ): Result2 {
        // Insurance is attached as one additional product only if both id and type are given;
        // otherwise additionalProducts is null.
        return when (
            val resultDto = apiInterface.authorize(
                PayWithNewCardRequestDTO(
                    amount = amount,
                    cardNumber = cardNumber,
                    cardHolderName = "",
                    cardExpMonth = cardExpMonth,
                    cardExpYear = cardExpYear,
                    cardCvv = cardCvv,
                    objectType = payForObjectType,
                    payForObjectId = payForObjectId,
                    payForObjectType = payForObjectType,
                    additionalProducts = if (insuranceId == null || insuranceType == null) null else listOf(
                        AdditionalProductRequestDTO(id = insuranceId, type = insuranceType)
                    )
                )
            ).await()
        ) {
            is CoroutineResult.Success -> {
                val response = resultDto.value
                if (!response.isSuccess) {
                    val errorMsg = response.message ?: ""
                    return when (response.code) {
                        1110L -> Result2.ClientNetworkError(errorMsg)
                        1111L -> Result2.InvalidCardNetworkError(errorMsg)
                        else -> {
                            Result2.Error(NetworkError.fromResponse(response))
                        }
                    }
                } else {
                    val data = response.data
                    // Result code 0 finishes with the order id and 1 requests 3-D Secure. Any
                    // other value is reported as a generic Error built from the response.
                    when (data.paymentResultCode) {
                        0 -> {
                            return Result2.Success(data.orderId)
                        }
                        1 -> {
                            // The 3-D Secure target is carried in the "action" parameter of the form data.
                            val url = data.threeDsData.orEmpty().split("&").filter { '=' in it }.map {
                                val pair = it.splitPair('=')
                                pair
                            }.firstOrNull { it.first == "action" } ?: return Result2.Error(NetworkError.fromResponse(response))
                            // The whole unparsed form data is returned as body, alongside the
                            // extracted action value.
                            return Result2.NeedThreeDs(data.orderId, url.second, data.threeDsData.orEmpty(), data.successUrl.orEmpty(), data.failUrl.orEmpty())

                        }
                        else -> {
                            return Result2.Error(NetworkError.fromResponse(response))
                        }
                    }
                }
            }
            is CoroutineResult.Error -> {
                return Result2.Error(resultDto.error)
            }
        }
    }

    /**
     * Cuts at the first separator, so "action=a=b" yields ("action", "a=b").
     */
    private fun String.splitPair(separator: Char): Pair<String, String> {
        val index = indexOf(separator)
        return Pair(substring(0, index), substring(index + 1, length))
    }

    companion object
}

/*
 * Charges a saved card through MoneyApi.rebill and maps the reply to one Result2 case. execute
 * awaits the call, then branches on the transport outcome, then on the response's success flag and
 * code, then on the payment result code. Transport errors pass through unchanged, and a successful
 * payment yields either an order or a 3-D Secure step whose target is pulled out by splitPair.
 */
package com.zalmefen.network.interactors.money

import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import errors2.NetworkError
import errors2.fromResponse
import app.payment.AdditionalProductRequestDTO
import app.payment.MoneyApi
import app.payment.PayWithBoundCardRequestDTO

class PayWithBoundCard(private val apiInterface: MoneyApi
) {

    /**
     * Each exit of execute returns one of these cases, and only NeedThreeDs asks the caller for a
     * further step.
     */
    sealed class Result2 {
        data class Success(val orderId: Long) : Result2()
        data class NeedThreeDs(val orderId: Long, val url: String, val body: String, val successUrl: String, val failUrl: String) : Result2()
        data class ClientNetworkError(val message: String) : Result2()
        data class InvalidCardNetworkError(val message: String) : Result2()
        data class Error(val networkError: NetworkError) : Result2()
    }


    suspend fun execute(
                        amount: String,
                        cardUuid: String,
                        cardCvv: String,
                        payForObjectId: String,
                        payForObjectType: String,
                        insuranceId: Long?,
                        insuranceType: Int?
    ): Result2 {
        // Insurance is sent as a single additional product only when both its id and its type are
        // present; if either is null, the list is null rather than empty.
        return when (val resultDto = apiInterface.rebill(PayWithBoundCardRequestDTO(
            amount = amount,
            uuid = cardUuid,
            cardCvv = cardCvv,
            objectType = payForObjectType,
            payForObjectId = payForObjectId,
            payForObjectType = payForObjectType,
            additionalProducts = if (insuranceId == null || insuranceType == null) null else listOf(AdditionalProductRequestDTO(id = insuranceId, type = insuranceType))
        )).await()) {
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
     * Splits at the first separator only, so "action=a=b" gives ("action", "a=b"). The separator
     * must be present, because an index of -1 would make substring throw.
     */
    private fun String.splitPair(separator: Char): Pair<String, String> {
        val index = indexOf(separator)
        return Pair(substring(0, index), substring(index + 1, length))
    }

    companion object

}

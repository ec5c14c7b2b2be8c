/*
 * Sends a new card's details to the verification endpoint and sorts the reply into one of five
 * result types. Transport errors pass through as Error. Error codes 1110 and 1111 become Fail and
 * FinalReject with the server message. Otherwise the payment code picks a 3-D Secure redirect, a
 * Success mapped to an entity, or an Error built from the response. For the redirect, parseParam
 * splits the threeDsData string to find the action URL.
 */
package com.zalmefen.network.interactors.zendaLix

import api.dto3.NewCardVerificationRequestDTO
import api.dto3.ZendaLixApi
import app.entity.NewCardVerificationEntity
import app.form.mapper.toProfileModel
import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import errors2.NetworkError
import errors2.fromResponse

/**
 * Проверка карты.
 */
class NewCardVerification (private val apiInterface: ZendaLixApi) {

    sealed class CardVerificationResult {
        data class Error(val networkError: NetworkError): CardVerificationResult()
        data class Fail(val message: String): CardVerificationResult()
        data class FinalReject(val message: String): CardVerificationResult()
        data class Need3DS(
            val actionUrl: String,
            val params: String,
            val successUrl: String,
            val failUrl: String,
            val orderId: Long,
            val threeDsData: String
        ): CardVerificationResult()
        data class Success(val entity: NewCardVerificationEntity): CardVerificationResult()
    }

    /**
     * Splits one key=value piece at its first '=', so the value may itself hold '=': for example,
     * "action=a=b" gives ("action", "a=b"). A piece with no '=' makes indexOf return -1, and
     * substring then throws.
     */
    private fun parseParam(piece: String): Pair<String, String> {
        val separatorIndex = piece.indexOf("=")
        return Pair(
            piece.substring(0, separatorIndex),
            piece.substring(separatorIndex + 1, piece.length)
        )
    }

    suspend fun execute(
        cardNumber: String,
        cardExpMonth: String,
        cardExpYear: String,
        cardCvv: String,
        payForObjectId:Long,
        payForObjectType:Int
    ): CardVerificationResult {

        val dto = NewCardVerificationRequestDTO (
            cardNumber = cardNumber,
            cardExpMonth = cardExpMonth,
            cardExpYear = cardExpYear,
            cardCvv = cardCvv,
            payForObjectId = payForObjectId,
            payForObjectType = payForObjectType
        )

        return when ( val result = apiInterface.newCardVerification(dto).await() ) {
            is CoroutineResult.Error -> CardVerificationResult.Error(result.error)
            is CoroutineResult.Success -> {
                // The error code is checked before the payment data, so codes 1110 and 1111 decide
                // the result even when data is present.
                val errCode = result.value.errorCode
                when {
                    errCode == 1110L -> {
                        CardVerificationResult.Fail(result.value.message.orEmpty())
                    }
                    errCode == 1111L -> {
                        CardVerificationResult.FinalReject(result.value.message.orEmpty())
                    }
                    else -> {
                        val res = result.value.data
                        when(res.paymentCode) {
                            // The string is split on '&', and the first pair keyed "action"
                            // supplies actionUrl: for example, "action=u&md=x" gives "u". If no
                            // such pair exists, first throws NoSuchElementException.
                            1 -> {
                                /**
                                 * если нужно пройти 3DS
                                 * action в threeDsData
                                 */
                                val actionUrl = res.threeDsData.orEmpty().split("&")
                                    .map(::parseParam)
                                    .first { it.first == "action"  }.second
                                // Both params and threeDsData carry the whole unsplit string, and
                                // a null successUrl, failUrl or threeDsData becomes an empty
                                // string.
                                CardVerificationResult.Need3DS(
                                    actionUrl = actionUrl,
                                    successUrl = res.successUrl.orEmpty(),
                                    failUrl = res.failUrl.orEmpty(),
                                    params = res.threeDsData.orEmpty(),
                                    orderId = res.orderId,
                                    threeDsData = res.threeDsData.orEmpty()
                                )
                            }
                            0 -> {
                                CardVerificationResult.Success(res.toProfileModel())
                            }
                            else -> {
                                // Any payment code other than 0 or 1 is reported as an error
                                // derived from the whole response body.
                                CardVerificationResult.Error(
                                    NetworkError.fromResponse(result.value)
                                )
                            }
                        }
                    }
                }
            }
        }

    }

}

/*
 * Binds a payment card for paying for an object, either a newly entered card or one already known
 * by its uuid, by calling the matching verification interactor. Each method forwards its
 * arguments, then translates the interactor's result into this gateway's own sealed result with
 * the same case names and fields. Only the new-card path can ask for a 3-D Secure step; the
 * existing-card result has no such case. Neither method keeps state between calls.
 */
package com.zalmefen.tariffsImpl.data

import com.zalmefen.network.interactors.zendaLix.ExistingCardVerification
import com.zalmefen.network.interactors.zendaLix.NewCardVerification

internal class CardGateway(
    private val newCardVerification: NewCardVerification,
    private val existingCardVerification: ExistingCardVerification
) {
    /**
     * Outcome of binding a new card; Need3DS carries the action URL, params, success and fail URLs
     * and order id needed to continue a 3-D Secure check.
     */
    sealed class BindNewCardResult {
        data class Success(val message: String, val orderId: Long) : BindNewCardResult()
        data class Need3DS(
            val actionUrl: String,
            val params: String,
            val successUrl: String,
            val failUrl: String,
            val orderId: Long
        ) : BindNewCardResult()
        data class Fail(val message: String) : BindNewCardResult()
        data class FinalReject(val message: String) : BindNewCardResult()
        data class Error(val networkError: errors2.NetworkError) : BindNewCardResult()
    }

    /**
     * Outcome of binding a stored card: the same cases as for a new card except Need3DS.
     */
    sealed class BindExistingCardResult {
        data class Success(val message: String, val orderId: Long) : BindExistingCardResult()
        data class Fail(val message: String) : BindExistingCardResult()
        data class FinalReject(val message: String) : BindExistingCardResult()
        data class Error(val networkError: errors2.NetworkError) : BindExistingCardResult()
    }

    suspend fun bindNewCard(
        cardNumber: String,
        expirationMonth: Int,
        expirationYear: Int,
        cvv: String,
        payForObject: Long,
        payForObjectType: Int
    ): BindNewCardResult {
        // Month and year are sent as zero-padded two-digit strings.
        val formattedMonth = String.format("%02d", expirationMonth)
        // The format pads only up to two digits and never truncates: month 7 becomes 07, year 27
        // stays 27, and year 2027 stays 2027.
        val formattedYear = String.format("%02d", expirationYear)
        val result = newCardVerification.execute(
            cardNumber,
            formattedMonth,
            formattedYear,
            cvv,
            payForObject,
            payForObjectType
        )
        // Each verification case maps to the BindNewCardResult case of the same name, copying its
        // fields in order.
        return when (result) {
            is NewCardVerification.CardVerificationResult.Success -> {
                // The entity's message (empty when it has none) and order id.
                BindNewCardResult.Success(
                    result.entity.message.orEmpty(),
                    result.entity.orderId
                )
            }
            is NewCardVerification.CardVerificationResult.Need3DS -> {
                BindNewCardResult.Need3DS(
                    result.actionUrl,
                    result.params,
                    result.successUrl,
                    result.failUrl,
                    result.orderId
                )
            }
            is NewCardVerification.CardVerificationResult.Fail -> {
                BindNewCardResult.Fail(result.message)
            }
            is NewCardVerification.CardVerificationResult.FinalReject -> {
                BindNewCardResult.FinalReject(result.message)
            }
            is NewCardVerification.CardVerificationResult.Error -> {
                BindNewCardResult.Error(result.networkError)
            }
        }
    }

    suspend fun bindExistingCard(
        cardUuid: String,
        payForObject: Long,
        payForObjectType: Int
    ): BindExistingCardResult {
        // The card is identified only by its uuid here; no card number, expiry or CVV is sent.
        val result = existingCardVerification.execute(
            cardUuid,
            payForObject,
            payForObjectType
        )
        return when (result) {
            is ExistingCardVerification.Result.Success -> {
                // Unlike the new-card path, the entity's message is passed as is, with no orEmpty
                // fallback.
                BindExistingCardResult.Success(
                    result.entity.message,
                    result.entity.orderId
                )
            }
            is ExistingCardVerification.Result.Fail -> {
                BindExistingCardResult.Fail(result.message)
            }
            is ExistingCardVerification.Result.FinalReject -> {
                BindExistingCardResult.FinalReject(result.message)
            }
            is ExistingCardVerification.Result.Error -> {
                BindExistingCardResult.Error(result.networkError)
            }
        }
    }

    companion object
}

/*
 * Checks the security code and, if it passes, asks the CardPayment gateway to pay with the bound
 * card's data from InitInfo. It then maps the gateway's PayResult onto its own UploadResult. A
 * failed check returns before any gateway call is made. A client-side network error gets a
 * localized generic message, and 3-D Secure data is passed through unchanged.
 */
package com.zalmefen.cardpaymentImpl.pages.boundCard.interactors

import errors2.NetworkError
import app.payment.card.CardPayment
import app.payment.card.InitInfo
import res.R
import app.resources.ResourceProvider

class UploadBoundCard(
        private val gateway: CardPayment,
        private val initInfo: InitInfo,
        private val resourcesManager: ResourceProvider
    ) {
        suspend fun invoke(securityCode: String): UploadResult {
            val validationErrors = mutableListOf<UploadError>()
            // The security code must be exactly three characters long
            securityCode.takeIf { it.length != 3 }
                ?.let { validationErrors.add(UploadError.WrongSecurityCodeLengthError) }
            // Only the length check adds errors, so a code like "12" yields one
            // WrongSecurityCodeLengthError and pay is never called.
            if (validationErrors.isNotEmpty()) return UploadResult.ValidationFailure(validationErrors)

            // The amount is sent as its string form, and a missing objectId or objectType is
            // passed as null rather than the text "null".
            val result = gateway.pay(
                initInfo.paymentAmount.toString(),
                initInfo.cardUuid,
                securityCode,
                initInfo.objectId?.toString(),
                initInfo.objectType?.toString(),
                initInfo.insuranceId,
                initInfo.insuranceType
            )
            return when (result) {
                is CardPayment.PayResult.Success -> UploadResult.Success(result.orderId)
                is CardPayment.PayResult.Error -> UploadResult.NetworkFailure(result.networkError)
                is CardPayment.PayResult.InvalidCardNetworkError -> UploadResult.InvalidCard
                is CardPayment.PayResult.ClientNetworkError -> {
                    // This result carries no NetworkError of its own, so one is built from the
                    // network_error string resource.
                    val networkError = NetworkError.Message(
                        resourcesManager.getString(R.string.network_error)
                   )
                    UploadResult.NetworkFailure(networkError)
                }
                is CardPayment.PayResult.NeedThreeDs -> UploadResult.NeedThreeDs(
                orderId = result.orderId,
                url = result.url,
                body = result.body,
                successUrl = result.successUrl,
                failUrl = result.failUrl
            )
            }
        }

        /**
         * Errors are a list so that more checks can report together in one ValidationFailure.
         */
        sealed class UploadError {
            data object WrongSecurityCodeLengthError : UploadError()
        }

        /**
         * The controller must handle every subtype, because its when over this sealed class is
         * exhaustive.
         */
        sealed class UploadResult {
            data class ValidationFailure(val errors: List<UploadError>) : UploadResult()
            data class NetworkFailure(val error: NetworkError) : UploadResult()
            data object InvalidCard : UploadResult()
            data class Success(val orderId: Long) : UploadResult()
            data class NeedThreeDs(
                val orderId: Long,
                val url: String,
                val body: String,
                val successUrl: String,
                val failUrl: String
            ) : UploadResult()
        }
    }

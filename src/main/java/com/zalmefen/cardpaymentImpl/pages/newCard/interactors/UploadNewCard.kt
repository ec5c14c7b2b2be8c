/*
 * Reads the stored new card while holding the data lock, checks its number length, expiry presence
 * and the security code length, and pays through the gateway only if all checks pass. Every failed
 * check is collected, so one ValidationFailure can report several errors. Payment amount and
 * target ids come from initInfo, and each gateway result is mapped to one UploadResult case.
 */
package com.zalmefen.cardpaymentImpl.pages.newCard.interactors

import app.resources.ResourceProvider
import com.zalmefen.cardpaymentImpl.pages.newCard.data.InitInfo
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import errors2.NetworkError
import payment.CardRepository
import payment.PaymentRepository
import api.ErrorMessageKeys

class UploadNewCard(
    private val dataLocker: DataLocker,
    private val repository: CardRepository,
    private val gateway: PaymentRepository,
    private val initInfo: InitInfo,
    private val resourcesManager: ResourceProvider
) {

    /**
     * Each error comes from its own independent check in invoke, so any combination of the three
     * can appear in one list.
     */
    sealed class ValidationError {
        data object WrongCardNumberLengthError: ValidationError()
        data object WrongExpirationDateError: ValidationError()
        data object WrongSecurityCodeLengthError: ValidationError()
    }

    sealed class UploadResult {
        data class ValidationFailure(
            val errors: List<ValidationError>
        ): UploadResult()

        data class Success(
            val orderId: Long
        ): UploadResult()

        /**
         * All fields are copied unchanged from the gateway's NeedThreeDs result.
         */
        data class NeedThreeDs(
            val orderId: Long,
            val url: String,
            val body: String,
            val successUrl: String,
            val failUrl: String
        ): UploadResult()

        data class NetworkFailure(
            val error: NetworkError
        ): UploadResult()

        /**
         * Returned only for the gateway's InvalidCardNetworkError.
         */
        data object InvalidCard: UploadResult()

    }

    suspend operator fun invoke(securityCode: String): UploadResult {
        // Reads the entered card while the data store is locked
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        val newCard = try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            // The non-null assertion throws if no card is stored, and the finally block still
            // releases the lock.
            repository.get()!!.also {
                AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            }
        } finally {
            // Runs even when get throws, so the lock is never left held on failure.
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }

        val validationErrors = mutableListOf<ValidationError>()
        // Only the length is checked, inclusive at both ends: 15 or 20 characters fail, while 16
        // and 19 pass.
        if (newCard.number.length !in 16..19)
            validationErrors.add(ValidationError.WrongCardNumberLengthError)
        // Only presence is checked, not range or whether the date has passed.
        if (newCard.expirationDateMonth == null || newCard.expirationDateYear == null)
            validationErrors.add(ValidationError.WrongExpirationDateError)
        if (securityCode.length != 3)
            validationErrors.add(ValidationError.WrongSecurityCodeLengthError)
        if (validationErrors.isNotEmpty()) return UploadResult.ValidationFailure(validationErrors)

        val initResult = with(initInfo) {
            gateway.pay(
                amount = paymentAmount.toString(),
                cardNumber = newCard.number,
                cardExpMonth = String.format("%02d", newCard.expirationDateMonth),
                cardExpYear = String.format("%02d", newCard.expirationDateYear),
                cardCvv = securityCode,
                payForObjectId = objectId?.toString().orEmpty(),
                payForObjectType = objectType?.toString().orEmpty(),
                insuranceId = insuranceId,
                insuranceType = insuranceType
            )
        }

        return when (initResult) {
            is PaymentRepository.PaymentResult.Success -> UploadResult.Success(initResult.orderId)

            is PaymentRepository.PaymentResult.NeedThreeDs -> {
                UploadResult.NeedThreeDs(
                    orderId = initResult.orderId,
                    url = initResult.url,
                    body = initResult.body,
                    successUrl = initResult.successUrl,
                    failUrl = initResult.failUrl
                )
            }

            is PaymentRepository.PaymentResult.Error -> UploadResult.NetworkFailure(initResult.networkError)
            is PaymentRepository.PaymentResult.InvalidCardNetworkError -> UploadResult.InvalidCard
            is PaymentRepository.PaymentResult.ClientNetworkError -> {
                // The gateway's client error details are dropped and replaced by the generic
                // REQUEST_ERROR text from resources.
                UploadResult.NetworkFailure(
                    NetworkError.Message(resourcesManager.getString(ErrorMessageKeys.REQUEST_ERROR))
                )
            }
        }
    }

}

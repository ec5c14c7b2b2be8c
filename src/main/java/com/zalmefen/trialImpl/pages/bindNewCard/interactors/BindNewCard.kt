/*
 * Binds a new card by reading the stored card entity under a DataLocker lock, checking it together
 * with the entered security code, and sending a payment request through PaymentRepository for the
 * object described by InitInfo. The lock is held only while reading the entity and is released in
 * a finally block, before validation and the network call. Validation errors are collected
 * together and returned without contacting the gateway. Otherwise the month and year are
 * zero-padded (3 becomes 03), and each gateway result is mapped onto a BindResult.
 */
package com.zalmefen.trialImpl.pages.bindNewCard.interactors

import cardPayment.NewCardRepository
import cardPayment.PaymentRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.trialImpl.pages.bindNewCard.data.InitInfo
import com.zalmefen.utils.logDebug
import errors2.NetworkError

internal class BindNewCard(
    private val locker: DataLocker,
    private val repository: NewCardRepository,
    private val gateway: PaymentRepository,
    private val info: InitInfo
) {
    /**
     * Выполнить привязку новой карты к пользователю.
     * Производит валидацию введенных данных о карте + отправляет запрос на привязку.
     */
    suspend operator fun invoke(securityCode: String): BindResult {
        // чтение данных карты под блокировкой хранилища
        logDebug(locker, "DataLocker, before lock", "DataStore")
        val data = try {
            locker.lock()
            logDebug(locker, "DataLocker, before block", "DataStore")
            // The !! throws a NullPointerException when the repository has no stored card; the
            // finally block still unlocks in that case.
            val entity = repository.get()!!
            logDebug(locker, "DataLocker, after block", "DataStore")
            entity
        } finally {
            logDebug(locker, "DataLocker, before unlock", "DataStore")
            locker.unlock()
            logDebug(locker, "DataLocker, after unlock", "DataStore")
        }

        // валидация
        val validations = buildList {
            // Each check adds null when it passes, and filterNotNull keeps only the failures, so
            // several errors can be reported at once. The number must be 16 to 19 characters
            // inclusive: a 15-character number yields WrongCardNumberLengthError. Spaces count
            // toward the length.
            add(if (data.number.length in 16..19) null else CardValidationError.WrongCardNumberLengthError)
            add(
                if (data.expirationDateMonth != null &&
                    data.expirationDateYear != null
                ) null
                else CardValidationError.WrongExpirationDateError
            )
            // Only exactly three characters pass, so a four-character code fails. The characters
            // are not checked to be digits.
            add(if (securityCode.length == 3) null else CardValidationError.WrongSecurityCodeLengthError)
        }.filterNotNull()

        // если валидация не прошла
        if (validations.isNotEmpty()) return BindResult.ValidationFailure(validations)

        // иначе основновная логика - связь с шлюзом
        val result = gateway.pay(
            cardNumber = data.number,
            cardExpMonth = String.format("%02d", data.expirationDateMonth),
            cardExpYear = String.format("%02d", data.expirationDateYear),
            cardCvv = securityCode,
            payForObjectId = info.objectId,
            payForObjectType = info.objectType
        )

        return when (result) {
            is PaymentRepository.PaymentResult.MessageFailure ->
                BindResult.MessageError(result.message)

            is PaymentRepository.PaymentResult.NetworkFailure ->
                BindResult.NetworkFailure(result.networkError)

            is PaymentRepository.PaymentResult.PaymentSuccess ->
                BindResult.Success(result.orderId)

            is PaymentRepository.PaymentResult.ThreeDsRequired ->
                BindResult.NeedThreeDs(
                    orderId = result.orderId,
                    url = result.url,
                    body = result.body,
                    successUrl = result.successUrl,
                    failUrl = result.failUrl
                )
        }
    }

    /**
     * Each object names one failed check, and invoke adds at most one of each to a
     * ValidationFailure.
     */
    internal sealed class CardValidationError {
        data object WrongCardNumberLengthError : CardValidationError()
        data object WrongExpirationDateError : CardValidationError()
        data object WrongSecurityCodeLengthError : CardValidationError()
    }

    /**
     * ValidationFailure is produced before any gateway call. Each of the other variants
     * corresponds to exactly one gateway result type.
     */
    internal sealed class BindResult {
        data class ValidationFailure(
            val errors: List<CardValidationError>
        ) : BindResult()

        data class MessageError(
            val message: String
        ) : BindResult()

        data class NetworkFailure(
            val error: NetworkError
        ) : BindResult()

        data class Success(
            val orderId: Long
        ) : BindResult()

        /**
         * Passes the 3-D Secure redirect data from ThreeDsRequired through unchanged, including
         * its orderId.
         */
        data class NeedThreeDs(
            val orderId: Long,
            val url: String,
            val body: String,
            val successUrl: String,
            val failUrl: String
        ) : BindResult()
    }
}

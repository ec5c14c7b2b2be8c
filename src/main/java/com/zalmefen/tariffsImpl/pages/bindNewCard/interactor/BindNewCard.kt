/*
 * Binds a new payment card. It first reads the pending bind data under a shared lock, then sends
 * the card to the gateway together with that data's object id and type, and converts the gateway's
 * answer into a BindResult. When the gateway succeeds, the returned order id goes to payment
 * processing, and the payment status decides the final result. Bind data must already be stored
 * before invoke is called, or the call throws.
 */
package com.zalmefen.tariffsImpl.pages.bindNewCard.interactor

import app.tariffs.cache.BindCardDataRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.tariffsImpl.data.CardGateway
import com.zalmefen.tariffsImpl.domain.cards.BindCardData
import com.zalmefen.tariffsImpl.interactor.ProcessPayment
import com.zalmefen.utils.AppLogger
import errors2.NetworkError

internal class BindNewCard(
    private val cardGateway: CardGateway,
    private val dataLocker: DataLocker,
    private val bindCardRepository: BindCardDataRepository,
    private val processPayment: ProcessPayment
) {

    suspend operator fun invoke(
        cardNumber: String,
        expirationMonth: Int,
        expirationYear: Int,
        cvv: String
    ): BindResult {
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        // The lock covers only the repository read, and finally releases it even if get throws.
        // The gateway call runs after unlock, so the lock is not held during network calls. A null
        // record reaches error() only after unlocking, which throws IllegalStateException.
        val bindData = try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            val data = bindCardRepository.get()
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            data
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        } ?: error("Init BindCardData before bind new card")

        // The object id and type from the stored bind data link the new card to the item being
        // paid for.
        when (val bindNewCardResult = cardGateway.bindNewCard(
            cardNumber = cardNumber,
            expirationMonth = expirationMonth,
            expirationYear = expirationYear,
            cvv = cvv,
            payForObject = bindData.objectId,
            payForObjectType = bindData.objectType
        )) {
            is CardGateway.BindNewCardResult.Need3DS -> {
                // The 3DS fields are passed through unchanged for the caller to complete
                // verification. Payment processing is not started on this path.
                return BindResult.Need3DS(
                    actionUrl = bindNewCardResult.actionUrl,
                    params = bindNewCardResult.params,
                    successUrl = bindNewCardResult.successUrl,
                    failUrl = bindNewCardResult.failUrl,
                    orderId = bindNewCardResult.orderId
                )
            }

            is CardGateway.BindNewCardResult.Error -> {
                return BindResult.Error(bindNewCardResult.networkError)
            }

            is CardGateway.BindNewCardResult.Fail -> {
                return BindResult.Fail(bindNewCardResult.message)
            }

            is CardGateway.BindNewCardResult.FinalReject -> {
                return BindResult.FinalReject(bindNewCardResult.message)
            }

            is CardGateway.BindNewCardResult.Success -> {
                // This when has no else branch, so adding a BindCardData.Reason value breaks
                // compilation here until it is mapped.
                val reason = when (bindData.reason) {
                    BindCardData.Reason.BUYING -> Reason.BUYING
                    BindCardData.Reason.REBIND -> Reason.REBIND
                }
                // Gateway success alone does not produce Success. The result depends on processing
                // the returned order id.
                return when (val paymentStatus = processPayment.invoke(orderId = bindNewCardResult.orderId)) {
                    is ProcessPayment.PaymentStatus.Error -> {
                        BindResult.Error(networkError = paymentStatus.networkError)
                    }

                    is ProcessPayment.PaymentStatus.Fail -> {
                        BindResult.Fail(paymentStatus.message)
                    }

                    is ProcessPayment.PaymentStatus.InProcess -> {
                        // A payment still in process is reported as Fail, so callers see it as
                        // unsuccessful.
                        BindResult.Fail(paymentStatus.message)
                    }

                    is ProcessPayment.PaymentStatus.RecurrentFail -> {
                        // RecurrentFail is reported as Success, with the same message field and
                        // reason as a full success.
                        BindResult.Success(message = paymentStatus.message, reason = reason)
                    }

                    is ProcessPayment.PaymentStatus.Success -> {
                        BindResult.Success(message = paymentStatus.message, reason = reason)
                    }
                }
            }
        }
    }

    sealed class BindResult {

        data class Error(val networkError: NetworkError) : BindResult()

        data class Fail(val message: String) : BindResult()

        data class FinalReject(val message: String) : BindResult()

        data class Need3DS(
            val actionUrl: String,
            val params: String,
            val successUrl: String,
            val failUrl: String,
            val orderId: Long
        ) : BindResult()

        data class Success(val message: String, val reason: Reason) : BindResult()
    }

    enum class Reason {
        BUYING, REBIND
    }
}

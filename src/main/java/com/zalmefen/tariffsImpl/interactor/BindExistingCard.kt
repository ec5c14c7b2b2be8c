/*
 * Binds an already saved card to the object recorded in the pending bind data, then runs payment
 * processing for the order the bind returns and folds both results into one Outcome. The pending
 * BindCardData is read while the DataLocker lock is held, and the lock is released in finally
 * before any network call. A successful bind carries the stored reason (buying or rebind) into
 * Outcome.Success. A payment RecurrentFail also yields Success, while InProcess yields Fail.
 */
package com.zalmefen.tariffsImpl.interactor

import app.tariffs.cache.BindCardDataRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.tariffsImpl.data.CardGateway
import com.zalmefen.tariffsImpl.domain.cards.BindCardData
import com.zalmefen.utils.logDebug
import errors2.NetworkError

internal class BindExistingCard(
    private val cardGateway: CardGateway,
    private val dataLocker: DataLocker,
    private val bindCardRepository: BindCardDataRepository,
    private val processPayment: ProcessPayment
) {

	suspend operator fun invoke(cardUuid: String): Outcome {
		// The pending bind data is read while the data lock is held
		dataLocker.logDebug("DataLocker, before lock", "DataStore")
		val bindCardData: BindCardData = try {
			dataLocker.lock()
			dataLocker.logDebug("DataLocker, before block", "DataStore")
			// The !! throws NullPointerException if no bind data is stored; the finally block
			// still releases the lock, and the exception leaves invoke.
			val data: BindCardData = bindCardRepository.get()!!
			dataLocker.logDebug("DataLocker, after block", "DataStore")
			data
		} finally {
			dataLocker.logDebug("DataLocker, before unlock", "DataStore")
			dataLocker.unlock()
			dataLocker.logDebug("DataLocker, after unlock", "DataStore")
		}

		// This runs after unlock, so the lock is not held during the gateway request.
		val cardBindResult = cardGateway.bindExistingCard(
			cardUuid,
			bindCardData.objectId,
			bindCardData.objectType
		)

		return when (cardBindResult) {
			is CardGateway.BindExistingCardResult.Fail -> {
				Outcome.Fail(cardBindResult.message)
			}
			is CardGateway.BindExistingCardResult.FinalReject -> {
				Outcome.FinalReject(cardBindResult.message)
			}
			is CardGateway.BindExistingCardResult.Error -> {
				Outcome.Error(cardBindResult.networkError)
			}
			is CardGateway.BindExistingCardResult.Success -> {
				// This when is exhaustive over BindCardData.Reason, so adding a value there needs
				// a matching branch here.
				val reason = when (bindCardData.reason) {
					BindCardData.Reason.BUYING -> Reason.BUYING
					BindCardData.Reason.REBIND -> Reason.REBIND
				}
				when (val paymentResult = processPayment.invoke(cardBindResult.orderId)) {
					is ProcessPayment.PaymentStatus.Success -> {
						Outcome.Success(paymentResult.message, reason)
					}
					is ProcessPayment.PaymentStatus.RecurrentFail -> {
						// RecurrentFail still yields Success with the payment's message, because
						// the bind itself succeeded.
						Outcome.Success(paymentResult.message, reason)
					}
					is ProcessPayment.PaymentStatus.InProcess -> {
						// A payment still in process is reported as Fail with its message; nothing
						// here waits for it to finish.
						Outcome.Fail(paymentResult.message)
					}

					is ProcessPayment.PaymentStatus.Fail -> Outcome.Fail(paymentResult.message)
					is ProcessPayment.PaymentStatus.Error -> Outcome.Error(paymentResult.networkError)
				}
			}
		}
	}

	sealed class Outcome {
		data class Success(val message: String, val reason: Reason) : Outcome()
		data class Fail(val message: String) : Outcome()
		data class FinalReject(val message: String) : Outcome()
		data class Error(val networkError: NetworkError) : Outcome()
	}

	enum class Reason {
		BUYING,
		REBIND
	}
}

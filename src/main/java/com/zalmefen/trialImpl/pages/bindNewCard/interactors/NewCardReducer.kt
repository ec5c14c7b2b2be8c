/*
 * Builds the new-card screen state by reading the stored card entity from a repository while a
 * DataLocker is held, then pairing its number with flags taken from a shared list of validation
 * errors. The lock is released in a finally block, so it is freed even when the read throws.
 */
package com.zalmefen.trialImpl.pages.bindNewCard.interactors

import cardPayment.NewCardRepository
import com.zalmefen.data.container.Container
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.AppLogger

internal class NewCardReducer(
    private val locker: DataLocker,
    private val repository: NewCardRepository,
    private val validationErrors: Container<MutableList<BindNewCard.CardValidationError>>
) : BaseReducer<NewCardReducer.State>() {

    override suspend fun reduceState(): State {
        AppLogger.log(locker, "DataLocker, before lock", "DataStore")
        val cardEntity = try {
            locker.lock()
            AppLogger.log(locker, "DataLocker, before block", "DataStore")
            // The !! throws NullPointerException when the repository returns null; the finally
            // block still unlocks before the exception leaves reduceState.
            repository.get()!!.also {
                AppLogger.log(locker, "DataLocker, after block", "DataStore")
            }
        } finally {
            AppLogger.log(locker, "DataLocker, before unlock", "DataStore")
            locker.unlock()
            AppLogger.log(locker, "DataLocker, after unlock", "DataStore")
        }

        // Each flag is true only when the list holds an error of the matching type, so an empty
        // list gives all three flags as false.
        return validationErrors.getValue().let { validationErrors ->
            State.Value(
                cardNumber = cardEntity.number,
                isCardNumberValid = validationErrors.any { it is BindNewCard.CardValidationError.WrongCardNumberLengthError },
                isExpirationDateValid = validationErrors.any { it is BindNewCard.CardValidationError.WrongExpirationDateError },
                isSecureCodeValid = validationErrors.any { it is BindNewCard.CardValidationError.WrongSecurityCodeLengthError }
            )
        }
    }

    internal sealed class State {
        data class Value(
            val cardNumber: String,
            val isCardNumberValid: Boolean,
            val isExpirationDateValid: Boolean,
            val isSecureCodeValid: Boolean
        ) : State()
    }
}

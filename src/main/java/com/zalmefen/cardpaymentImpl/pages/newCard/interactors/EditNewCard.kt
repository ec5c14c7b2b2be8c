/*
 * Updates the stored new-card record in place. Each public method passes a change to
 * mutateNewCard, which locks the DataLocker, loads the entity, applies the change, saves it, and
 * unlocks in a finally block even when loading or saving throws.
 */
package com.zalmefen.cardpaymentImpl.pages.newCard.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import payment.CardRepository
import payment.NewCardEntity

class EditNewCard(
    private val locker: DataLocker,
    private val repository: CardRepository,
) {

    private suspend fun mutateNewCard(
        mutator: suspend NewCardEntity.() -> Unit
    ) {
        AppLogger.debug(locker, "DataLocker, before lock", "DataStore")
        try {
            locker.lock()
            AppLogger.debug(locker, "DataLocker, before block", "DataStore")
            // The record must already exist (for example, saved by InitNewCard). A null result
            // throws here, and the lock is still released.
            repository.get()!!.apply {
                mutator()
                repository.save(this)
            }
            AppLogger.debug(locker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.debug(locker, "DataLocker, before unlock", "DataStore")
            locker.unlock()
            AppLogger.debug(locker, "DataLocker, after unlock", "DataStore")
        }
    }

    suspend fun changeExpirationDate(expirationDate: String) = mutateNewCard {
        // Expects "MM/YY"; any other input clears both month and year.
        val (month, year) = expirationDate
            .split('/')
            .takeIf { it.size == 2 && it[0].length == 2 && it[1].length == 2 }
            ?.mapNotNull { it.toIntOrNull() }
            ?.takeIf { it.size == 2 && it[0] in 1..12 && it[1] > 0 }
            ?: run {
                expirationDateMonth = null
                expirationDateYear = null
                // This returns from the mutator lambda only, so the cleared fields are still
                // saved. For example, "1/25" fails the length check and "13/25" fails the month
                // range.
                return@mutateNewCard
            }

        expirationDateMonth = month
        expirationDateYear = year
    }

    suspend fun changeNumber(number: String) = mutateNewCard {
        // Only spaces are removed. For example, "4111 1111" becomes "41111111", while dashes are
        // kept.
        this.number = number.filter { it != ' ' }
    }

    suspend fun setOrderId(orderId: Long) = mutateNewCard {
        this.orderId = orderId
    }
}

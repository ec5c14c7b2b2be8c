/*
 * Holds two validation flags, for description and for price, behind a coroutine Mutex, so
 * concurrent suspend callers read and replace one consistent snapshot. clear resets both flags;
 * each per-field clear resets one and keeps the other.
 */
package com.zalmefen.addOfferImpl.pages.editOffer.data

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class OfferValidationErrorsContainer {

    private val mutex: Mutex = Mutex()
    private var state: State = State(false, false)

    suspend fun get(): State = mutex.withLock {
        state
    }

    suspend fun set(state: State) = mutex.withLock {
        this.state = state
    }

    suspend fun clear() = mutex.withLock {
        state = State(false, false)
    }

    /**
     * The copy is made inside the lock, so a concurrent change to the other flag is not
     * overwritten.
     */
    suspend fun clearForDescription() = mutex.withLock {
        state = state.copy(descriptionInvalid = false)
    }

    suspend fun clearForPrice() = mutex.withLock {
        state = state.copy(priceInvalid = false)
    }

    data class State(
        val descriptionInvalid: Boolean,
        val priceInvalid: Boolean,
    )
}

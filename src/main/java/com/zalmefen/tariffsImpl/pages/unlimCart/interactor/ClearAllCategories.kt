/*
 * Empties the selections of every category in the cached unlimited-packs cart while the DataLocker
 * is held, then saves the cart back before the lock is released.
 */
package com.zalmefen.tariffsImpl.pages.unlimCart.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import app.tariffs.cache.UnlimitedPacksRepository

public class ClearAllCategories(
    private val locker: DataLocker,
    private val repository: UnlimitedPacksRepository
) {
    public suspend operator fun invoke() {
        AppLogger.log(locker, "DataLocker, before lock", "DataStore")
        try {
            locker.lock()
            AppLogger.log(locker, "DataLocker, before block", "DataStore")
            // A missing cart throws NullPointerException here, and the finally block still
            // unlocks.
            val cart = repository.get()!!
            cart.selections.forEach {
                // Each entry's value is cleared in place while its key stays, so a map like
                // {a=[x,y]} ends as {a=[]}.
                it.value.clear()
            }
            // Saving happens inside the locked block, so the cleared cart is written before any
            // other locked caller runs.
            repository.save(cart)
            AppLogger.log(locker, "DataLocker, after block", "DataStore")
        } finally {
            // The lock is released whether the block succeeds or fails
            AppLogger.log(locker, "DataLocker, before unlock", "DataStore")
            locker.unlock()
            AppLogger.log(locker, "DataLocker, after unlock", "DataStore")
        }
    }
}

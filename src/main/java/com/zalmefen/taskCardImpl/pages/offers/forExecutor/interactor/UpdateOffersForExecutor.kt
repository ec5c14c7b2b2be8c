/*
 * Writes offers-for-executor data into an OffersCache while holding a DataLocker, logging each
 * lock stage. One method replaces the cached entity with a fresh one from the gateway; the other
 * reads the cached entity, sets its more-menu flag and saves it back. Both lock before touching
 * the cache and unlock in finally, so the lock is released even when saving throws.
 */
package com.zalmefen.taskCardImpl.pages.offers.forExecutor.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.taskCardImpl.pages.offers.forExecutor.data.OffersCache
import com.zalmefen.taskCardImpl.pages.offers.forExecutor.data.OffersForExecutorGateway
import com.zalmefen.taskCardImpl.pages.offers.forExecutor.domain.OffersForExecutorEntity
import com.zalmefen.utils.AppLogger

class UpdateOffersForExecutor(
    private val gateway: OffersForExecutorGateway,
    private val repository: OffersCache,
    private val locker: DataLocker
) {

    suspend fun reloadOffersForExecutor() {
        // A null result from the gateway ends the call before any locking, leaving the cache
        // unchanged.
        val entity: OffersForExecutorEntity = gateway.getOffersForExecutorEntity() ?: return
        AppLogger.log(locker, "DataLocker, before lock", "DataStore")
        try {
            locker.lock()
            AppLogger.log(locker, "DataLocker, before block", "DataStore")
            repository.save(entity)
            AppLogger.log(locker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.log(locker, "DataLocker, before unlock", "DataStore")
            locker.unlock()
            AppLogger.log(locker, "DataLocker, after unlock", "DataStore")
        }
    }

    suspend fun setIsMoreMenuShowing(isShowing: Boolean) {
        AppLogger.log(locker, "DataLocker, before lock", "DataStore")
        try {
            locker.lock()
            AppLogger.log(locker, "DataLocker, before block", "DataStore")
            // The !! requires a cached entity to exist already, for example one saved by
            // reloadOffersForExecutor; if none exists this throws NullPointerException.
            repository.get()!!.also {
                it.isMoreMenuShowing = isShowing
                repository.save(it)
            }
            AppLogger.log(locker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.log(locker, "DataLocker, before unlock", "DataStore")
            locker.unlock()
            AppLogger.log(locker, "DataLocker, after unlock", "DataStore")
        }
    }
}

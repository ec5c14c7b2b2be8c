/*
 * Turns each single-field change to the stored notifications entity into one locked read, change
 * and save cycle. Every public method passes a small lambda to editEntity. The lambda calls one
 * private extension that writes a field of the entity, its emailStatus or its screenStatus.
 * editEntity takes the lock, reads the entity, applies the lambda and saves. It releases the lock
 * in a finally block.
 */
package com.zalmefen.notificationsImpl.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import app.notifications.domain.NotificationsEntity
import app.notifications.domain.NotificationsRepository

class UpdateNotifications(
    private val dataLocker: DataLocker,
    private val repository: NotificationsRepository
) {

    suspend fun setEmail(email: String) = editEntity { it.applyEmail(email) }

    suspend fun markAllRead() = editEntity { it.markAllItemsRead() }

    /**
     * Flips the stored value instead of setting one, so false becomes true and a second call
     * restores false.
     */
    suspend fun toggle() = editEntity { it.toggleFlag() }

    suspend fun setWasSent(wasSend: Boolean) = editEntity { it.applyWasSent(wasSend) }

    suspend fun setNetworkError(hasNetworkError: Boolean) = editEntity { it.applyNetworkError(hasNetworkError) }

    suspend fun setVerified(isVerified: Boolean) = editEntity { it.applyVerified(isVerified) }

    suspend fun setLoadMoreProgress(hasLoadMoreProgress: Boolean) = editEntity { it.applyLoadMoreProgress(hasLoadMoreProgress) }

    suspend fun setRefreshProgress(hasRefreshProgress: Boolean) = editEntity { it.applyRefreshProgress(hasRefreshProgress) }

    suspend fun setSplashProgress(hasSplashProgress: Boolean) = editEntity { it.applySplashProgress(hasSplashProgress) }

    // Applies [block] to the stored entity and saves it while the data lock is held.
    private suspend fun editEntity(block: (NotificationsEntity) -> Unit) {
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            // If no entity is stored, !! throws, so block and save are skipped while the finally
            // block still unlocks.
            val entity = repository.get()!!
            // block changes the entity in place and returns Unit, so only changes to the entity's
            // fields reach save.
            block(entity)
            repository.save(entity)
            AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

    private fun NotificationsEntity.applySplashProgress(splashProgress: Boolean) {
        screenStatus.hasSplashProgress = splashProgress
    }

    /**
     * A new address resets emailVerificationWasSend, so a sent state from the old address is not carried over.
     */
    private fun NotificationsEntity.applyEmail(email: String) {
        with(emailStatus) {
            this.unverifiedEmail = email
            emailVerificationWasSend = false
        }
    }

    private fun NotificationsEntity.markAllItemsRead() {
        // A null list is skipped by ?. and an empty list changes nothing, but editEntity still
        // saves the entity in both cases.
        notifications?.forEach {
            it.isRead = true
        }
    }

    private fun NotificationsEntity.toggleFlag() {
        // The read and the write happen inside the same locked edit, so the flip is based on the
        // value just loaded from the repository.
        emailStatus.notificationIsHidden = !emailStatus.notificationIsHidden
    }

    private fun NotificationsEntity.applyWasSent(wasSend: Boolean) {
        emailStatus.emailVerificationWasSend = wasSend
    }

    private fun NotificationsEntity.applyNetworkError(hasNetworkError: Boolean) {
        screenStatus.hasNetworkError = hasNetworkError
    }

    private fun NotificationsEntity.applyVerified(isVerified: Boolean) {
        // this. is required here because the parameter shadows the entity's isVerified property.
        this.isVerified = isVerified
    }

    private fun NotificationsEntity.applyLoadMoreProgress(hasLoadMoreProgress: Boolean) {
        screenStatus.hasLoadMoreProgress = hasLoadMoreProgress
    }

    private fun NotificationsEntity.applyRefreshProgress(hasRefreshProgress: Boolean) {
        screenStatus.hasRefreshProgress = hasRefreshProgress
    }

}

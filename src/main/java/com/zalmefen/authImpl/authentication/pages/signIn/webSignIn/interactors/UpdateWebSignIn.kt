/*
 * Changes one field at a time of the web sign-in record kept by the repository. Each setter takes
 * dataLocker, runs repository.update with a block that assigns only its own field, and then
 * unlocks in finally. Debug lines tagged "DataStore" mark each step. Because each block touches a
 * single field, the other fields keep whatever values they already had.
 */
package com.zalmefen.authImpl.authentication.pages.signIn.webSignIn.interactors

import auth.data.WebSignInRepositoryImpl
import com.zalmefen.authImpl.authentication.pages.signIn.webSignIn.types.SupportViewState
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger

class UpdateWebSignIn(
    private val dataLocker: DataLocker,
    private val repository: WebSignInRepositoryImpl
) {

    /**
     * Sets only the refreshing flag. The paired debug lines bracket lock, update and unlock, so a
     * call that hangs can be placed between two log entries.
     */
    suspend fun setIsRefreshing(isRefreshing: Boolean) {
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            // Inside the update block, this is the record, so this.isRefreshing names its field
            // and not the parameter of the same name.
            repository.update { this.isRefreshing = isRefreshing }
            AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

    suspend fun setSupportViewState(state: SupportViewState) {
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            // Replaces the whole support view state with the given value.
            repository.update { supportViewState = state }
            AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

    suspend fun setWebViewVisible(isVisible: Boolean) {
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            // Only the visibility flag changes; refreshing and support state keep their values.
            repository.update { isWebViewVisible = isVisible }
            AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

}

/*
 * Reads the stored web sign-in state while holding the DataLocker lock and copies its three fields
 * into a Result. The lock is taken inside the try, and the finally block releases it whether the
 * read returns or throws.
 */
package com.zalmefen.authImpl.authentication.pages.signIn.webSignIn.interactors

import com.zalmefen.authImpl.authentication.pages.signIn.webSignIn.types.SupportViewState
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import auth.data.WebSignInRepositoryImpl

class GetWebSignIn(
    private val dataLocker: DataLocker,
    private val repository: WebSignInRepositoryImpl
) {

    suspend fun execute(): Result {
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            // requireNotNull throws IllegalArgumentException when repository.get() returns null,
            // for example before any state has been saved; the finally block still unlocks.
            val result = requireNotNull(repository.get())
                .run {
                    Result(
                        isRefreshing = isRefreshing,
                        isWebViewVisible = isWebViewVisible,
                        supportViewState = supportViewState
                    )
                }
            AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
            return result
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

    data class Result(
        val isRefreshing: Boolean,
        val isWebViewVisible: Boolean,
        val supportViewState: SupportViewState
    )
}

/*
 * Builds the screen state from the stored web sign-in record. reduceState reads the record while
 * holding dataLocker, releases the lock in finally, and then maps a missing record to State.Empty
 * and a present one to State.Success.
 */
package com.zalmefen.authImpl.authentication.pages.signIn.webSignIn.interactors

import auth.data.WebSignInRepositoryImpl
import com.zalmefen.authImpl.authentication.pages.signIn.webSignIn.types.SupportViewState
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.AppLogger
import webSignIn.WebSignInEntity

class WebSignInReducer(
    private val dataLocker: DataLocker,
    private val repository: WebSignInRepositoryImpl
) : BaseReducer<WebSignInReducer.State>() {

    /**
     * Empty means no record was stored. Success is a snapshot of the record's three fields taken
     * at read time.
     */
    sealed class State {
        data object Empty : State()
        data class Success(
            val isRefreshing: Boolean,
            val isWebViewVisible: Boolean,
            val supportViewState: SupportViewState
        ) : State()
    }

    override suspend fun reduceState(): State {
        // Declared before try so it is still in scope after finally. If get throws, the exception
        // propagates, so the later checks only see an assigned value.
        var entity: WebSignInEntity?

        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            entity = repository.get()
            AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            // The lock is released before the mapping below, so building the State does not hold
            // it.
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }

        // A null record gives Empty. After this check Kotlin smart-casts entity to non-null,
        // because it is a local that no lambda captures.
        if (entity == null) return State.Empty
        return State.Success(
            isRefreshing = entity.isRefreshing,
            isWebViewVisible = entity.isWebViewVisible,
            supportViewState = entity.supportViewState
        )
    }

}

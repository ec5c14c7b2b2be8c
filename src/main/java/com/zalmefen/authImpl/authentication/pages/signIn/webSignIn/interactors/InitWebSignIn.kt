/*
 * Saves the starting web sign-in state under the DataLocker lock: not refreshing, the web view
 * visible and the support view set to CONTENT. GetWebSignIn fails on a null entity, so a state
 * like this one must be saved before that read.
 */
package com.zalmefen.authImpl.authentication.pages.signIn.webSignIn.interactors

import com.zalmefen.authImpl.authentication.pages.signIn.webSignIn.types.SupportViewState
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import webSignIn.WebSignInEntity
import auth.data.WebSignInRepositoryImpl

class InitWebSignIn(
    private val dataLocker: DataLocker,
    private val repository: WebSignInRepositoryImpl
) {

    suspend fun execute() {
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            repository.save(
                WebSignInEntity(
                    isRefreshing = false,
                    isWebViewVisible = true,
                    supportViewState = SupportViewState.CONTENT
                )
            )
            AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            // Unlocking in finally keeps a failed save from leaving the lock held for later lock()
            // calls on this DataLocker.
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}

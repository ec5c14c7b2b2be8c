package com.zalmefen.verificationImpl.pages.photo.main.presentation

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.compose.UiStateReducer
import com.zalmefen.utils.logDebug
import app.verification.VerificationCacheRepository
import app.profile.edit.EditState

class LorreVikUiStateReducer(
    private val dataLocker: DataLocker,
    private val repository: VerificationCacheRepository
) : UiStateReducer<PhotoMainState>() {

    override suspend fun fetchUiData(): PhotoMainState {
        dataLocker.logDebug("DataLocker, before lock", "DataStore")
        // The repository is read under the lock; it is released on every exit path
        val currentState = try {
            dataLocker.lock()
            dataLocker.logDebug("DataLocker, before block", "DataStore")
            // Any cached state other than EditState.Data gives Empty; the finally block still
            // unlocks.
            val data = repository.get() as? EditState.Data ?: return PhotoMainState.Empty
            dataLocker.logDebug("DataLocker, after block", "DataStore")
            data
        } finally {
            dataLocker.logDebug("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.logDebug("DataLocker, after unlock", "DataStore")
        }
        // Built after the lock is released. name joins first and last names with one space,
        // e.g. "Ann" and "Lee" give "Ann Lee".
        return PhotoMainState.Success(
            avatarUrl = currentState.avatarUrl,
            name = currentState.firstNameInfo.name + " " +
                currentState.lastNameInfo.name
        )
    }
}

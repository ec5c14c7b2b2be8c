/*
 * Turns the stored recover-password record into screen state. The repository is read under the
 * DataLocker lock: a missing record gives State.Empty, and a present one gives State.Success with
 * its email and error flag. The state is built only after the lock is released.
 */
package com.zalmefen.authImpl.authentication.pages.signIn.recoverPassword.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.log
import auth.recoverpassword.RecoverPasswordRepository

class RecoverPasswordReducer(
    private val locker: DataLocker,
    private val repository: RecoverPasswordRepository
) : BaseReducer<RecoverPasswordReducer.State>() {

    sealed class State {
        data class Success(
            val email: String,
            val hasEmailError: Boolean
        ) : State()

        data object Empty : State()
    }

    override suspend fun reduceState(): State {
        locker.log("DataLocker, before lock", "DataStore")
        val record = try {
            locker.lock()
            locker.log("DataLocker, before block", "DataStore")
            // Returning from inside try still runs finally, so Empty is returned only after
            // unlock.
            val stored = repository.get() ?: return State.Empty
            locker.log("DataLocker, after block", "DataStore")
            stored
        } finally {
            locker.log("DataLocker, before unlock", "DataStore")
            locker.unlock()
            locker.log("DataLocker, after unlock", "DataStore")
        }
        // The record was taken out of the locked block, so building Success happens without
        // holding the lock.
        return State.Success(
            email = record.email,
            hasEmailError = record.hasEmailError
        )
    }
}

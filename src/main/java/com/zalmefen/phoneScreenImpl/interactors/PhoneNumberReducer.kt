/*
 * Builds the phone screen's state by reading the stored phone data from the repository while the
 * data locker is held, then adding the saved phone number and its activation flag from the cached
 * current profile. When the repository yields nothing, the result is Empty and the profile is
 * never read. Otherwise a Success state carries all three values.
 */
package com.zalmefen.phoneScreenImpl.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.logDebug
import dq.GetCachedCurrentProfile
import s50.PhoneNumberRepository

class PhoneNumberReducer(
    private val dataLocker: DataLocker,
    private val repository: PhoneNumberRepository,
    private val getCachedCurrentProfile: GetCachedCurrentProfile
) : BaseReducer<PhoneNumberReducer.State>() {

    override suspend fun reduceState(): State {
        // The repository is read while the data locker is held; the lock is always released.
        dataLocker.logDebug("DataLocker, before lock", "DataStore")
        val phoneData = try {
            dataLocker.lock()
            dataLocker.logDebug("DataLocker, before block", "DataStore")
            // A null load ends reduceState with Empty right here, after the finally block unlocks.
            val data = repository.load() ?: return State.Empty
            dataLocker.logDebug("DataLocker, after block", "DataStore")
            data
        } finally {
            dataLocker.logDebug("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.logDebug("DataLocker, after unlock", "DataStore")
        }

        // The profile is read after the unlock, so this lookup runs outside the lock.
        val profile = getCachedCurrentProfile.get()
        val savedPhoneNumber = profile?.details?.phone?.number
        // A missing profile, details or phone gives a null saved number and false here.
        val isSavedPhoneNumberActivated = profile?.details?.phone?.isActivated ?: false

        return State.Success(
            phoneNumber = phoneData.phoneNumber,
            savedPhoneNumber = savedPhoneNumber,
            isSavedPhoneNumberActivated = isSavedPhoneNumberActivated
        )
    }

    sealed class State {
        object Empty : State()

        data class Success(
            val phoneNumber: String,
            val savedPhoneNumber: String?,
            val isSavedPhoneNumberActivated: Boolean
        ) : State()
    }
}

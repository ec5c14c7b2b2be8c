/*
 * Loads the current profile once and saves one PhoneAuthResult into the phone number repository.
 * On failure it saves a NetworkError carrying the profile error. On success it saves a
 * PhoneAuthSuccess built from digit-only phone strings. Each save runs between dataLocker.lock()
 * and an unlock in finally, the same pattern UpdatePhoneNumber uses around its update.
 */
package com.zalmefen.phoneScreenImpl.interactors

import auth.phone.PhoneAuthResult
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.phoneScreen.PhoneNumberRequest
import com.zalmefen.utils.logDebug
import phonenumber.PhoneNumberRepository
import profile.GetCurrentProfile

class InitPhoneNumber(
    private val dataLocker: DataLocker,
    private val repository: PhoneNumberRepository,
    private val request: PhoneNumberRequest,
    private val getCurrentProfile: GetCurrentProfile,
) {

    suspend fun execute() {
        // The profile lookup runs before the lock is taken, so the lock is held only around the
        // save.
        when (val result = getCurrentProfile.execute()) {
            is GetCurrentProfile.ProfileResult.CurrentProfileFailure -> {
                dataLocker.logDebug("DataLocker, before lock", "DataStore")
                try {
                    dataLocker.lock()
                    dataLocker.logDebug("DataLocker, before block", "DataStore")
                    // The failure's error is wrapped as is, so the repository still holds a result
                    // when no profile could be loaded.
                    repository.save(PhoneAuthResult.NetworkError(result.error))
                    dataLocker.logDebug("DataLocker, after block", "DataStore")
                } finally {
                    dataLocker.logDebug("DataLocker, before unlock", "DataStore")
                    // Placed in finally so the lock is released even when save throws or the
                    // coroutine is cancelled.
                    dataLocker.unlock()
                    dataLocker.logDebug("DataLocker, after unlock", "DataStore")
                }
            }
            is GetCurrentProfile.ProfileResult.CurrentProfileSuccess -> {
                dataLocker.logDebug("DataLocker, before lock", "DataStore")
                try {
                    dataLocker.lock()
                    dataLocker.logDebug("DataLocker, before block", "DataStore")
                    // Keeps only digit characters, and a null formattedPhoneNumber becomes an
                    // empty string; for example "+7 (900) 123" becomes "7900123".
                    val formattedPhoneMaybe = request.formattedPhoneNumber?.filter { it.isDigit() }?.toString().orEmpty()
                    // Falls back to "7" when the request holds no digits
                    val formattedPhone = formattedPhoneMaybe.takeIf { it.isNotEmpty() } ?: "7"
                    // The profile's number is reduced to digits with no fallback, so it can end up
                    // empty.
                    val currentPhone = result.profile.personalInfo.phone.value.filter { it.isDigit() }.toString()
                    val isActivated = result.profile.personalInfo.phone.isActivated
                    // Saves the request-side number, the profile's number and its activation flag
                    // together as one result.
                    repository.save(PhoneAuthResult.PhoneAuthSuccess(formattedPhone, currentPhone, isActivated))
                    dataLocker.logDebug("DataLocker, after block", "DataStore")
                } finally {
                    dataLocker.logDebug("DataLocker, before unlock", "DataStore")
                    dataLocker.unlock()
                    dataLocker.logDebug("DataLocker, after unlock", "DataStore")
                }
            }
        }
    }
}

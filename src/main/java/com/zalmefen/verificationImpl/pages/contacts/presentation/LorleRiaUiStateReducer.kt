package com.zalmefen.verificationImpl.pages.contacts.presentation

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.compose.UiStateReducer
import com.zalmefen.utils.AppLogger
import app.profile.edit.EditState
import app.resources.ResourceProvider
import app.verification.VerificationCacheRepository
import app.businessstatus.res.StringResources

class LorleRiaUiStateReducer(
    private val dataLocker: DataLocker,
    private val repository: VerificationCacheRepository,
    private val resourcesManager: ResourceProvider
) : UiStateReducer<ContactsState>() {

    /**
     * Builds the contacts screen state from the cached edit state, read while dataLocker is held.
     */
    override suspend fun fetchUiData(): ContactsState {
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        val data = try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            // Without cached data there is nothing to show; the lock is still released below
            val cached = repository.get() as? EditState.Data ?: return ContactsState.Empty
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            cached
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
        // Verified only when the current number equals the last verified one; a blank verified
        // value never counts, so two empty numbers stay unverified.
        val isPhoneVerified = data.phoneInfo.phone == data.phoneInfo.lastActivatedPhone && data.phoneInfo.lastActivatedPhone.isNotBlank()
        // Email stays editable only while no change is pending (the form, EditState, holds no pending
        // email, so it always is); the phone number is shown without "+", and the hint is empty once verified.
        return ContactsState.Success(
            userName = data.firstNameInfo.name,
            email = data.emailInfo.email,
            isEmailEnabled = true,
            emailError = data.emailInfo.emailError,
            phoneNumber = data.phoneInfo.phone.replace("+", ""),
            isPhoneVerified = isPhoneVerified,
            phoneError = data.phoneInfo.phoneError,
            phoneHint = if (isPhoneVerified) "" else resourcesManager.getString(StringResources.phoneVerificationHint)
        )
    }
}

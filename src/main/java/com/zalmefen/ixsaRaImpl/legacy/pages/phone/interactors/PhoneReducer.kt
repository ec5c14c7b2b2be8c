/*
 * Turns the Phone stored in PhoneRepository into screen state for BaseReducer. It reads it with
 * the same DataLocker lock, read and unlock sequence as the other interactors. A stored Phone
 * becomes State.Value with its four fields copied unchanged, and a missing one becomes
 * State.Empty.
 */
package com.zalmefen.ixsaRaImpl.legacy.pages.phone.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.AppLogger
import phone.PhoneRepository

class PhoneReducer(
    private val dataLocker: DataLocker,
    private val phoneRepository: PhoneRepository
) : BaseReducer<PhoneReducer.State>() {

    /**
     * The return happens inside try, so the finally block unlocks after the state has been built,
     * and also when get throws.
     */
    override suspend fun reduceState(): State {
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            val phone = phoneRepository.get()
            return if (phone != null) {
                State.Value(
                    formattedPhone = phone.formattedPhone,
                    isActivated = phone.isActivated,
                    hasPhoneError = phone.hasPhoneError,
                    countExecutors = phone.countExecutors
                )
            } else {
                State.Empty
            }
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

    sealed class State {
        data object Empty : State()
        data class Value(
            val formattedPhone: String,
            val isActivated: Boolean,
            val hasPhoneError: Boolean,
            val countExecutors: Long
        ) : State()
    }
}

package com.zalmefen.dalbeDexImpl.pages.greetings.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.network.interactors.users.GetCachedProfile
import com.zalmefen.utils.log
import errors.NetworkError
import greetings.Greetings
import greetings.GreetingsRepository
import app.prefs.SettingsStore

class InitGreetings(
    private val locker: DataLocker,
    private val appPreference: SettingsStore,
    private val greetingsRepository: GreetingsRepository,
    private val getCachedProfile: GetCachedProfile
) {
    suspend operator fun invoke(): Result {
        log(locker, "DataLocker, before lock", "DataStore")
        try {
            locker.lock()
            log(locker, "DataLocker, before block", "DataStore")
            // Stored greetings are cleared before the profile is read, so on an Error result the
            // repository is left empty rather than holding the previous user's values.
            greetingsRepository.clear()
            log(locker, "DataLocker, after block", "DataStore")
        } finally {
            // Runs even if clear throws, so the lock is always released.
            log(locker, "DataLocker, before unlock", "DataStore")
            locker.unlock()
            log(locker, "DataLocker, after unlock", "DataStore")
        }

        val userId = appPreference.getUserId()

        // The profile is read while the lock is not held, so other lock holders are not blocked
        // during this call.
        return when (val result = getCachedProfile.execute(userId)) {
            is GetCachedProfile.Result.Error -> {
                Result.Error(result.networkError)
            }
            is GetCachedProfile.Result.Success -> {

                log(locker, "DataLocker, before lock", "DataStore")
                try {
                    locker.lock()
                    log(locker, "DataLocker, before block", "DataStore")
                    // Missing fields fall back to an empty date, role 0, greetings shown, and
                    // premium greetings hidden.
                    greetingsRepository.save(
                        Greetings(
                            userId = result.profile.user.id.value,
                            lastGreetingsDate = result.profile.user.lastGreetingsDate ?: "",
                            premiumRole = result.profile.greetingsSettings?.premiumRole ?: 0,
                            showGreetingsFlg = result.profile.greetingsSettings?.showGreetings ?: true,
                            premiumShowGreetingsFlg = result.profile.greetingsSettings?.premiumShowGreetings ?: false
                        )
                    )
                    log(locker, "DataLocker, after block", "DataStore")
                } finally {
                    log(locker, "DataLocker, before unlock", "DataStore")
                    locker.unlock()
                    log(locker, "DataLocker, after unlock", "DataStore")
                }

                Result.Success
            }
        }
    }

    sealed class Result {
        data object Success: Result()
        data class Error(val networkError: NetworkError): Result()
    }
}

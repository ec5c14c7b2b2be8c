/*
 * Clears the stored greetings data and refills it from the cached user profile. invoke first
 * clears the greetings repository while holding the DataLocker, then looks up the cached profile,
 * and on success saves a Greetings built from that profile, taking the lock again. Each locked
 * section releases the lock in finally, so an exception from clear or save still unlocks it. On a
 * lookup error the error is returned and nothing is saved after the clear.
 */
package com.zalmefen.dalbeDexImpl.pages.greetings.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.network.interactors.users.GetCachedProfile
import com.zalmefen.utils.log
import errors2.NetworkError
import greetingsdata.Greetings
import greetingsdata.GreetingsRepository
import app.prefs.SettingsStore

class InitGreetings(
    private val locker: DataLocker,
    private val appPreference: SettingsStore,
    private val greetingsRepository: GreetingsRepository,
    private val getCachedProfile: GetCachedProfile
) {
    /**
     * The lock is released between the clear and the profile lookup, so the lookup runs without
     * holding it.
     */
    suspend operator fun invoke(): Result {
        log(locker, "DataLocker, before lock", "DataStore")
        try {
            locker.lock()
            log(locker, "DataLocker, before block", "DataStore")
            greetingsRepository.clear()
            log(locker, "DataLocker, after block", "DataStore")
        } finally {
            log(locker, "DataLocker, before unlock", "DataStore")
            locker.unlock()
            log(locker, "DataLocker, after unlock", "DataStore")
        }

        // appPreference.duration is what gets passed to the cached profile lookup as the user id.
        val userId = appPreference.duration

        return when (val result = getCachedProfile.execute(userId)) {
            is GetCachedProfile.Result.Error -> {
                // The repository was already cleared above, so on this path it keeps no earlier
                // greetings.
                Result.Error(result.networkError)
            }
            is GetCachedProfile.Result.Success -> {

                log(locker, "DataLocker, before lock", "DataStore")
                try {
                    locker.lock()
                    log(locker, "DataLocker, before block", "DataStore")
                    // What the greetings and citizenship pages show, from the profile and its
                    // documents check info; a missing name or check info falls back to empty,
                    // price 0, not paid, citizenship not needed.
                    val profile = result.profileResponseEntity
                    greetingsRepository.save(
                        Greetings(
                            avatarId = profile.user.avatarId,
                            firstName = profile.user.firstName ?: "",
                            price = profile.dalbeDexInfo?.price ?: 0,
                            needSetUserCitizenship = profile.dalbeDexInfo?.needSetCitezenshipForDalbeDex ?: false,
                            isPayed = profile.dalbeDexInfo?.isPayedForDalbeDex ?: false
                        )
                    )
                    log(locker, "DataLocker, after block", "DataStore")
                } finally {
                    log(locker, "DataLocker, before unlock", "DataStore")
                    locker.unlock()
                    log(locker, "DataLocker, after unlock", "DataStore")
                }

                // Reached only after save returns without throwing.
                Result.Success
            }
        }
    }

    /**
     * Sealed, so the when over Result covers every case, and Error passes on the lookup's
     * NetworkError unchanged.
     */
    sealed class Result {
        data object Success: Result()
        data class Error(val networkError: NetworkError): Result()
    }
}

package com.zalmefen.personalInformationImpl.interactors

import analytics.CrashAnalytics
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.network.interactors.users.SaveSettings
import com.zalmefen.utils.logDebug
import datetime.DateTimeUtils
import errors.NetworkError
import personalinformation.cache.EditingPersonalInformationRepository
import app.prefs.AppSettings
import profile.GetCurrentProfile
import profile.UpdateCurrentProfileCache

class UploadPersonalInformation(
    private val dataLocker: DataLocker,
    private val editingPersonalInformationRepository: EditingPersonalInformationRepository,
    private val initializePersonalInformation: InitializePersonalInformation,
    private val updateCurrentProfileCache: UpdateCurrentProfileCache,
    private val saveSettings: SaveSettings,
    private val getCurrentProfile: GetCurrentProfile,
    private val userPreference: AppSettings,
    private val crashAnalytics: CrashAnalytics
) {

    /**
     * Only Error carries a cause, because InvalidData's details are stored in the editing entity
     * instead.
     */
    sealed class UploadResult {
        data object Success : UploadResult()
        data object InvalidData : UploadResult()
        data class Error(val networkError: NetworkError) : UploadResult()
    }

    suspend operator fun invoke(): UploadResult {
        // The entity is read under the lock and the lock is released before the network call, so
        // the save sends that snapshot.
        val entity = dataLocker.withLock {
            editingPersonalInformationRepository.get()
        }
        val result = saveSettings.save(
            email = entity.email.firstName,
            firstname = entity.firstName.firstName,
            lastname = entity.lastName.firstName,
            cityId = entity.cityId.toString(),
            dateBirth = entity.birthDateTimestamp?.let { DateTimeUtils.formatDotDate(it) },
            gender = entity.sex.value.toString(),
            null,
        )
        return when (result) {
            is SaveSettings.SaveSettingsResult.SaveSettingsSuccess -> {
                // The saved profile goes into the cache before the personal information is
                // re-initialised.
                updateCurrentProfileCache.execute(result.profile)
                initializePersonalInformation()
                // Any failure here, including a profile result that is not CurrentProfileSuccess,
                // is caught and dropped, so the upload still reports Success.
                kotlin.runCatching {
                    val profile =
                        (getCurrentProfile.execute(fromCache = false) as GetCurrentProfile.ProfileResult.CurrentProfileSuccess).profile
                    val location = profile.city.location
                    // Location is stored only when the profile has both a city name and
                    // coordinates.
                    profile.city.name?.let { city ->
                        if (location != null) {
                            crashAnalytics.onLocation(
                                location.latitude,
                                location.longitude,
                                "UserSessionHandler class"
                            )
                            userPreference.saveLocation(
                                location.latitude,
                                location.longitude,
                                city
                            )
                        }
                    }
                }
                UploadResult.Success
            }
            is SaveSettings.SaveSettingsResult.SaveSettingsValidationErrors -> {
                // Validation errors are written back into the editing entity under the same lock,
                // so the fields can show them.
                dataLocker.withLock {
                    editingPersonalInformationRepository.update {
                        it.firstName.firstNameError = result.firstNameError
                        it.lastName.firstNameError = result.lastNameError
                        it.email.firstNameError = result.emailError
                    }
                }
                UploadResult.InvalidData
            }
            is SaveSettings.SaveSettingsResult.SaveSettingsError -> {
                UploadResult.Error(result.networkError)
            }
        }
    }
}

// Runs the block while holding the lock, logging every step; the lock is released even if the block fails.
private suspend inline fun <T> DataLocker.withLock(block: () -> T): T {
    logDebug("DataLocker, before lock", "DataStore")
    try {
        lock()
        logDebug("DataLocker, before block", "DataStore")
        val value = block()
        logDebug("DataLocker, after block", "DataStore")
        return value
    } finally {
        logDebug("DataLocker, before unlock", "DataStore")
        unlock()
        logDebug("DataLocker, after unlock", "DataStore")
    }
}

/*
 * Sends the locally edited personal information to the server and maps the reply to one of three
 * outcomes. The draft is read under the shared DataLocker lock, and a missing draft returns
 * InvalidData without any network call. On success the profile cache is replaced with the server
 * response, the editing state is initialised again, and a fresh profile fetch passes the city
 * location to the analytics callback and app settings. Validation errors are written back into the
 * draft under the lock.
 */
package com.zalmefen.personalInformationImpl.interactors

import analytics.core.LocationCallback2
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.network.interactors.users.SaveSettings
import com.zalmefen.utils.logDebug
import com.zalmefen.utils.DateTimeUtils
import errors2.NetworkError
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
    private val crashAnalytics: LocationCallback2
) {

    /**
     * InvalidData covers both a missing draft and fields the server rejected; Error carries the
     * network failure unchanged.
     */
    sealed class UploadResult {
        data object Success : UploadResult()
        data object InvalidData : UploadResult()
        data class Error(val networkError: NetworkError) : UploadResult()
    }

    suspend operator fun invoke(): UploadResult {
        // The lock is held only while reading the draft and is released before the network call
        // starts.
        val entity = dataLocker.withLock {
            editingPersonalInformationRepository.get()
        } ?: return UploadResult.InvalidData
        val result = saveSettings.execute(
            email = entity.email.email,
            firstName = entity.firstName.firstName,
            lastName = entity.lastName.lastName,
            cityId = entity.cityId.toString(),
            birthday = entity.birthDateTimestamp?.let { DateTimeUtils.formatTimestamp(it, DateTimeUtils.Template.DATE_DOTS) }.orEmpty(),
            sex = entity.sex.value.toString(),
            password = null,
        )
        return when (result) {
            is SaveSettings.SaveSettingsResult.Success -> {
                updateCurrentProfileCache.execute(result.profileResponseEntity)
                // Runs after the cache update, so the editing state starts again from the profile
                // the server returned.
                initializePersonalInformation()
                // Any failure here, including a failed cast when the fetch does not return
                // CurrentProfileSuccess, is swallowed, so the upload still reports Success.
                kotlin.runCatching {
                    val profile =
                        (getCurrentProfile.execute(isCachePreferred = false) as GetCurrentProfile.ProfileResult.CurrentProfileSuccess).profile
                    val location = profile.city.location
                    // The location is passed on only when both the city name and its location are
                    // non-null.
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
            is SaveSettings.SaveSettingsResult.ValidationErrors -> {
                dataLocker.withLock {
                    // Only the three error fields are overwritten; the rest of the draft keeps
                    // what the user entered.
                    editingPersonalInformationRepository.update {
                        this.firstName.firstNameError = result.firstNameError
                        this.lastName.lastNameError = result.lastNameError
                        this.email.emailError = result.emailError
                    }
                }
                UploadResult.InvalidData
            }
            is SaveSettings.SaveSettingsResult.Error -> {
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

/*
 * Uploads the cached text, then the selected subcategories, then refreshes the stored location
 * from the current profile. The text is read from the verification cache while the data locker is
 * held. The lock is released in finally before any network call. A network error from the save or
 * from the subcategory upload ends the run with Error, and the later steps are skipped. The
 * profile refresh and location save are best-effort, so their failures still give Success.
 */
package com.zalmefen.verificationImpl.pages.ixtaRo.main.interactors

import app.prefs.AppSettings
import app.profile.edit.EditState
import app.verification.VerificationCacheRepository

import analytics.core.LocationCallback2

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.network.interactors.users.SaveIxtaRo
import com.zalmefen.utils.logDebug

import errors2.NetworkError

import profile.GetCurrentProfile
import profile.UpdateCurrentProfileCache

class UploadIxtaRo(
    private val saveIxtaRo: SaveIxtaRo,
    private val dataLocker: DataLocker,
    private val repository: VerificationCacheRepository,
    private val updateCurrentProfileCache: UpdateCurrentProfileCache,
    private val uploadSelectedSubcategories: UploadSelectedSubcategories,
    private val getCurrentProfile: GetCurrentProfile,
    private val userPreference: AppSettings,
    private val crashAnalytics: LocationCallback2
) {

    suspend fun execute(): Result2 {
        dataLocker.logDebug("DataLocker, before lock", "DataStore")
        val ixtaRo = try {
            dataLocker.lock()
            dataLocker.logDebug("DataLocker, before block", "DataStore")
            val cache = repository.get()
            // If the cache is not EditState.Data or any link in the chain is null, the text falls
            // back to an empty string, which is still sent to saveIxtaRo.
            val text = (cache as? EditState.Data)?.ixtaRo?.ixtaRoText.orEmpty()
            dataLocker.logDebug("DataLocker, after block", "DataStore")
            text
        } finally {
            dataLocker.logDebug("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.logDebug("DataLocker, after unlock", "DataStore")
        }

        // On error this returns at once, so the profile cache is not updated and the subcategories
        // are not uploaded.
        when (val saveResult = saveIxtaRo.execute(ixtaRo)) {
            is SaveIxtaRo.Result.Error -> {
                return Result2.Error(saveResult.networkError)
            }
            is SaveIxtaRo.Result.Success -> {
                //save response to current profile cache
                updateCurrentProfileCache.execute(saveResult.profileResponse)
            }
        }

        val uploadSubcategoriesResult = uploadSelectedSubcategories.execute()
        if (uploadSubcategoriesResult is UploadSelectedSubcategories.Result.Error) {
            return Result2.Error(uploadSubcategoriesResult.networkError)
        }

        // Обновляем данные по текущему пользователю
        val currentProfileResult = try {
            getCurrentProfile.execute()
        } catch (ex: Throwable) {
            // A throw here still returns Success, because both uploads have already succeeded by
            // this point.
            return Result2.Success
        }
        try {
            // Any result other than CurrentProfileSuccess makes this cast throw, and the catch
            // below swallows it, so the method still returns Success.
            val currentProfile = (currentProfileResult as GetCurrentProfile.ProfileResult.CurrentProfileSuccess).profile
            val location = currentProfile.city.location
            val cityName = currentProfile.city.name

            // The location is saved only when both the coordinates and the city name are present;
            // if either is null, both the analytics call and the settings write are skipped.
            if (location != null && cityName != null) {
                crashAnalytics.onLocation(
                    latitude = location.latitude,
                    longitude = location.longitude,
                    where = "UserSessionHandler class"
                )
                userPreference.saveLocation(
                    latitude = location.latitude,
                    longitude = location.longitude,
                    localityName = cityName
                )
            }
        } catch (ex: Throwable) {
            // do nothing
        }
        return Result2.Success
    }

    sealed class Result2 {

        data object Success : Result2()

        data class Error(val networkError: NetworkError) : Result2()
    }
}

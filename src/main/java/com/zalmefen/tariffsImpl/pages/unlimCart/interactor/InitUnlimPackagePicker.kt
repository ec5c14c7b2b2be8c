/*
 * Loads the current profile, skipping the cache, then sets up unlimited packages for the profile's
 * city. A failure in either step becomes PickerResult.Error carrying its NetworkError, and the
 * package step runs only after the profile loads.
 */
package com.zalmefen.tariffsImpl.pages.unlimCart.interactor

import com.zalmefen.tariffsImpl.interactor.InitUnlimPackagesForCity
import errors2.NetworkError
import profile.GetCurrentProfile

class InitUnlimPackagePicker(
    private val getCurrentProfile: GetCurrentProfile,
    private val initUnlimPackagesForCity: InitUnlimPackagesForCity
) {
    /**
     * Success carries no data, and Error only wraps the network failure.
     */
    sealed class PickerResult {
        data object Success : PickerResult()
        data class Error(val networkError: NetworkError) : PickerResult()
    }

    suspend operator fun invoke(): PickerResult {
        return when (val result = getCurrentProfile.execute(isCachePreferred = false)) {
            is GetCurrentProfile.ProfileResult.CurrentProfileFailure -> PickerResult.Error(result.error)
            is GetCurrentProfile.ProfileResult.CurrentProfileSuccess -> {
                // Despite its name, userId holds the profile's city id, and that value is passed
                // to initUnlimPackagesForCity.
                val userId = result.profile.city.id

                when (val initUnlimPackagesForCityResult = initUnlimPackagesForCity(userId)) {
                    is InitUnlimPackagesForCity.Result2.Success -> {
                        PickerResult.Success
                    }
                    is InitUnlimPackagesForCity.Result2.Error -> PickerResult.Error(initUnlimPackagesForCityResult.networkError)
                }
            }
        }
    }
}

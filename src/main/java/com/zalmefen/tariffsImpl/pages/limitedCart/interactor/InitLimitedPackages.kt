/*
 * Loads the current profile from the network rather than the cache, then initializes limited
 * tariffs for the profile's city. Both steps fold into one Success, or one Error carrying the
 * NetworkError.
 */
package com.zalmefen.tariffsImpl.pages.limitedCart.interactor

import com.zalmefen.tariffsImpl.interactor.InitLimitedTariffsForCity
import errors2.NetworkError
import profile.GetCurrentProfile

internal class InitLimitedPackages(
    private val getCurrentProfile: GetCurrentProfile,
    private val initLimitedTariffsForCity: InitLimitedTariffsForCity
) {
    /**
     * A profile failure short-circuits, so tariffs are not initialized and the profile error is
     * returned unchanged.
     */
    suspend operator fun invoke(): Result = when (val result = getCurrentProfile.execute(isCachePreferred = false)) {
        is GetCurrentProfile.ProfileResult.CurrentProfileSuccess ->
            when (
                val result =
                    initLimitedTariffsForCity(cityId = result.profile.city.id)
            ) {
                is InitLimitedTariffsForCity.InitOutcome.Success -> Result.Success
                is InitLimitedTariffsForCity.InitOutcome.Error -> Result.Error(result.networkError)
            }

        is GetCurrentProfile.ProfileResult.CurrentProfileFailure -> Result.Error(result.error)
    }

    /**
     * Callers see either success or the error from whichever step failed first.
     */
    sealed class Result {
        data class Error(val networkError: NetworkError) : Result()
        data object Success : Result()
    }
}

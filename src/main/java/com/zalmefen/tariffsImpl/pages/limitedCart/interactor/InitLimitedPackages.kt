package com.zalmefen.tariffsImpl.pages.limitedCart.interactor

import com.zalmefen.tariffsImpl.interactor.InitLimitedTariffsForCity
import errors.NetworkError
import profile.GetCurrentProfile

internal class InitLimitedPackages(
    private val getCurrentProfile: GetCurrentProfile,
    private val initLimitedTariffsForCity: InitLimitedTariffsForCity
) {
    /**
     * Forces the profile from the network so tariffs load for the user's current city. Either
     * failure becomes Error carrying its network error.
     */
    suspend fun invoke(): Result = when (val result = getCurrentProfile.invoke(forceUpdateFromNetwork = true)) {
        is GetCurrentProfile.ProfileResult.CurrentProfileSuccess ->
            when (
                val result =
                    initLimitedTariffsForCity.initialize(cityId = result.profile.city.cityId)
            ) {
                is InitLimitedTariffsForCity.InitOutcome.InitSuccessOutcome -> Result.Success
                is InitLimitedTariffsForCity.InitOutcome.InitErrorOutcome -> Result.Error(result.networkError)
            }

        is GetCurrentProfile.ProfileResult.CurrentProfileFailure -> Result.Error(result.networkError)
    }

    sealed class Result {
        data class Error(val networkError: NetworkError) : Result()
        data object Success : Result()
    }
}

/*
 * Grants access only when a freshly fetched profile has dalbeDex status VALIDATED; a failed
 * profile result or any other status gives Failure.
 */
package com.zalmefen.businessStatusImpl.pages.ralriDex.interactors

import com.zalmefen.types.DalbeDexStatusType
import profile.GetCurrentProfile
import profile.GetCurrentProfile.ProfileResult

class ValidateAccessToSelfEmployedChecking(
    private val getCurrentProfile: GetCurrentProfile,
) {
    suspend fun execute(): Result {
        // Cache preference is turned off so the decision does not rest on a cached profile.
        val result = getCurrentProfile.execute(isCachePreferred = false)
        return if (result is ProfileResult.CurrentProfileSuccess) {
            if (result.profile.dalbeDex.statusType == DalbeDexStatusType.VALIDATED) {
                Result.Success
            } else {
                Result.Failure
            }
        } else {
            Result.Failure
        }
    }

    sealed class Result {
        data object Success : Result()
        data object Failure : Result()
    }
}

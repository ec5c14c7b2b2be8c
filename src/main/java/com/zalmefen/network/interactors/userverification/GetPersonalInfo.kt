/*
 * Fetches personal info for verification through the user-verification API and returns either the
 * converted PersonalInfo or the NetworkError in a sealed result.
 */
package com.zalmefen.network.interactors.userverification

import app.converters.toDependencies
import app.userverification.UserVerificationApi
import app.verification.model.PersonalInfo
import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import errors2.NetworkError

class GetPersonalInfo(
    private val apiInterface: UserVerificationApi,
) {
    /**
     * The response body goes through toDependencies before reaching callers;
     * errors pass through untouched as NetworkError.
     */
    suspend fun execute(): PersonalInfoResult {
        return when (val result = apiInterface.getPersonalInfo().await()) {
            is CoroutineResult.Success -> PersonalInfoResult.Success(result.value.toDependencies())
            is CoroutineResult.Error -> PersonalInfoResult.Error(result.error)
        }
    }

    sealed class PersonalInfoResult {
        /**
         * entity holds the PersonalInfo that toDependencies produces, not the raw response body.
         */
        data class Success(val entity: PersonalInfo) : PersonalInfoResult()
        /**
         * Callers must check for this case before reading entity, since a failed call carries no
         * PersonalInfo.
         */
        data class Error(val networkError: NetworkError) : PersonalInfoResult()
    }

}

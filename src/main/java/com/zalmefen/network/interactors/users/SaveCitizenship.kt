/*
 * Sends the citizenship id to UserApi.saveCitizenship, awaits the call and maps the
 * CoroutineResult onto this class's own Result, keeping nothing from a successful response.
 */
package com.zalmefen.network.interactors.users

import api.dto2.SaveCitizenshipDto
import api.dto2.UserApi
import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import errors2.NetworkError

class SaveCitizenship(
    private val apiInterface: UserApi
){
    suspend fun execute(citizenshipId: Long): Result{
        // Any CoroutineResult.Success counts as Success without looking at the body; only a
        // CoroutineResult.Error yields Error, passing its NetworkError through.
        return when(val response = apiInterface.saveCitizenship(SaveCitizenshipDto(citizenshipId = citizenshipId)).await()){
            is CoroutineResult.Success -> Result.Success
            is CoroutineResult.Error -> Result.Error(networkError = response.error)
        }
    }

    sealed class Result{
        data object Success: Result()

        data class Error(
            val networkError: NetworkError
        ): Result()
    }
}

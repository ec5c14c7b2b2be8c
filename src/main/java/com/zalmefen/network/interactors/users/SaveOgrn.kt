/*
 * Sends the ogrn string to UserApi.saveOgrn, awaits the call and maps the CoroutineResult onto
 * Success or Error, where Error keeps the received NetworkError.
 */
package com.zalmefen.network.interactors.users

import api.dto2.SaveOgrnRequestDto
import api.dto2.UserApi
import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import errors2.NetworkError

class SaveOgrn(
        private val apiInterface: UserApi
){
    suspend fun execute(
            ogrn: String
    ): Result{
        // The ogrn string is wrapped as is, and a successful response's body is ignored.
        return when(val response = apiInterface.saveOgrn(SaveOgrnRequestDto(ogrn)).await()){
            is CoroutineResult.Success -> Result.Success
            is CoroutineResult.Error -> Result.Error(response.error)
        }
    }

    sealed class Result{
        data object Success: Result()

        data class Error(
                val networkError: NetworkError
        ): Result()
    }
}

/*
 * Sends the ixtaRo text to UserApi.updateAnketa and turns the awaited reply into a Result. Unlike
 * the other interactors here, a CoroutineResult.Success is checked again at body level. Only a
 * body with isSuccess is mapped to a ProfileResponseEntity. Any other outcome becomes Error.
 */
package com.zalmefen.network.interactors.users

import api.dto2.SaveIxtaRoRequestDto
import api.dto2.UserApi
import app.chat.avatar.ProfileResponseEntity
import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import errors2.NetworkError
import errors2.create
import mapper.ProfileMapper

class SaveIxtaRo(
    private val apiInterface: UserApi
){
    suspend fun execute(ixtaRoText: String): Result{
        return when(val response = apiInterface.updateAnketa(SaveIxtaRoRequestDto(ixtaRoText)).await()){
            is CoroutineResult.Success -> with(response.value){
                // First server-reported error, used only when the request did not succeed
                val firstError = this.error?.children?.firstOrNull()
                // The isSuccess branch comes first, so a successful body wins even if it also
                // holds an error, and ProfileMapper only ever sees data from a successful body.
                return@with when{
                    this.isSuccess -> Result.Success(profileResponse = ProfileMapper.map(this.data))
                    firstError != null -> Result.Error(networkError = NetworkError.GenericNetworkError(message = firstError.message))
                    else -> Result.Error(networkError = NetworkError.create(this))
                }
            }
            is CoroutineResult.Error -> Result.Error(networkError = response.error)
        }
    }

    sealed class Result{
        data class Success(
            val profileResponse: ProfileResponseEntity
        ): Result()

        data class Error(
            val networkError: NetworkError
        ): Result()
    }
}

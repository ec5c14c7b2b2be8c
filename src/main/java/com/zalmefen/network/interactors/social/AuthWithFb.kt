/*
 * Sends the given token to SocialAuthApi.authWithFb inside an AuthWithFbRequestDTO and awaits the
 * call. A successful DTO is turned into a SocialAuthEntity by SocialAuthEntityMapper.toEntity, and
 * a failed call becomes Error with the original NetworkError.
 */
package com.zalmefen.network.interactors.social

import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import com.zalmefen.network.domain.social.entities.SocialAuthEntity
import errors2.NetworkError
import social.auth.dto.AuthWithFbRequestDTO
import social.auth.dto.SocialAuthApi
import mappers.SocialAuthEntityMapper

class AuthWithFb(private val apiInterface: SocialAuthApi) {

    sealed class Result {
        data class Success(val entity: SocialAuthEntity) : Result()
        data class Error(val networkError: NetworkError) : Result()
    }

    suspend fun execute(token: String): Result {
        return when (val result = apiInterface.authWithFb(AuthWithFbRequestDTO(token)).await()) {
            is CoroutineResult.Success -> {
                // The mapper runs only in this branch, so it never receives an error response.
                Result.Success(SocialAuthEntityMapper.toEntity(result.value))
            }
            is CoroutineResult.Error -> {
                Result.Error(result.error)
            }
        }
    }
}

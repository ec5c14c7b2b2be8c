/*
 * Sends a token and an optional promocode to SocialAuthApi.authWithGoogle and wraps the awaited
 * outcome in a Result. Success goes through the same SocialAuthEntityMapper that AuthWithFb uses,
 * and failure keeps its NetworkError.
 */
package com.zalmefen.network.interactors.social

import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import com.zalmefen.network.domain.social.entities.SocialAuthEntity
import errors2.NetworkError
import social.auth.dto.AuthWithGoogleRequestDTO
import social.auth.dto.SocialAuthApi
import mappers.SocialAuthEntityMapper

class AuthWithGoogle(private val apiInterface: SocialAuthApi) {

    sealed class Result {
        data class Success(val entity: SocialAuthEntity) : Result()
        data class Error(val networkError: NetworkError) : Result()
    }

    /**
     * promocode may be null and is put into AuthWithGoogleRequestDTO as it is; execute checks
     * neither argument.
     */
    suspend fun execute(token: String, promocode: String?): Result {
        return when (val result = apiInterface.authWithGoogle(AuthWithGoogleRequestDTO(token, promocode)).await()) {
            is CoroutineResult.Success -> {
                Result.Success(SocialAuthEntityMapper.toEntity(result.value))
            }
            is CoroutineResult.Error -> {
                Result.Error(result.error)
            }
        }
    }
}

/*
 * Posts an Ok token and an optional promocode to the social auth API and maps the awaited reply
 * into a Result. That Result holds either a SocialAuthEntity or a NetworkError. execute is a
 * single expression whose value is the when below.
 */
package com.zalmefen.network.interactors.social

import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import com.zalmefen.network.domain.social.entities.SocialAuthEntity
import errors2.NetworkError
import mappers.SocialAuthEntityMapper
import social.auth.dto.AuthWithOkRequestDTO
import social.auth.dto.SocialAuthApi

class AuthWithOk(
        private val apiInterface: SocialAuthApi
) {
    sealed class Result {
        data class Success(val entity: SocialAuthEntity) : Result()
        data class Error(val networkError: NetworkError) : Result()
    }

    suspend fun execute(token: String, promocode: String?): Result = apiInterface.authWithOk(
            AuthWithOkRequestDTO(token = token, promocode = promocode)
    ).await().let { result ->
        when (result) {
            is CoroutineResult.Success -> {
                // Only a successful reply passes through SocialAuthEntityMapper.
                Result.Success(SocialAuthEntityMapper.toEntity(result.value))
            }
            is CoroutineResult.Error -> result.error.let {
                Result.Error(it)
            }
        }
    }
}

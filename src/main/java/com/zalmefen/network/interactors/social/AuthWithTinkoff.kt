/*
 * Sends a Tinkoff token with an optional promocode to the social auth API and suspends until the
 * reply arrives. It then narrows the reply to this class's Result, carrying either the mapped
 * SocialAuthEntity or the untouched NetworkError.
 */
package com.zalmefen.network.interactors.social

import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import com.zalmefen.network.domain.social.entities.SocialAuthEntity
import errors2.NetworkError
import mappers.SocialAuthEntityMapper
import social.auth.dto.AuthWithTinkoffRequestDTO
import social.auth.dto.SocialAuthApi

class AuthWithTinkoff(
        private val apiInterface: SocialAuthApi
) {
    sealed class Result {
        data class Success(val entity: SocialAuthEntity) : Result()
        data class Error(val networkError: NetworkError) : Result()
    }

    suspend fun execute(token: String, promocode: String?): Result {
        val result = apiInterface.authWithTinkoff(AuthWithTinkoffRequestDTO(token = token, promocode = promocode)).await()
        // The when returns a value, so it must be exhaustive over CoroutineResult, and it branches
        // on Success and Error.
        return when (result) {
            is CoroutineResult.Success -> {
                Result.Success(SocialAuthEntityMapper.toEntity(result.value))
            }
            is CoroutineResult.Error -> result.error.let {
                Result.Error(it)
            }
        }
    }
}

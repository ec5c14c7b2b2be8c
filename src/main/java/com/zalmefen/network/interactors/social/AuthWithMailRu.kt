/*
 * Sends a MailRu token with an optional promocode to the social auth API and waits for the reply.
 * It then converts that reply into a two-case Result, holding either the mapped SocialAuthEntity
 * or the NetworkError.
 */
package com.zalmefen.network.interactors.social

import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import com.zalmefen.network.domain.social.entities.SocialAuthEntity
import errors2.NetworkError
import mappers.SocialAuthEntityMapper
import social.auth.dto.AuthWithMailruRequestDTO
import social.auth.dto.SocialAuthApi

class AuthWithMailRu(
        private val apiInterface: SocialAuthApi
) {
    sealed class Result {
        data class Success(val entity: SocialAuthEntity) : Result()
        data class Error(val networkError: NetworkError) : Result()
    }

    suspend fun execute(token: String, promocode: String?): Result {
        val result = apiInterface.authWithMailru(AuthWithMailruRequestDTO(token = token, promocode = promocode)).await()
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

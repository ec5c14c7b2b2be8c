/*
 * Sends a Huawei auth code and an optional promocode to the social auth API, then turns the
 * awaited reply into this class's own Result. Callers therefore never handle CoroutineResult or
 * DTO types, and the class holds no state beyond the injected API.
 */
package com.zalmefen.network.interactors.social

import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import com.zalmefen.network.domain.social.entities.SocialAuthEntity
import errors2.NetworkError
import mappers.SocialAuthEntityMapper
import social.auth.dto.AuthWithHuaweiRequestDTO
import social.auth.dto.SocialAuthApi

class AuthWithHuawei(
        private val apiInterface: SocialAuthApi
) {
    sealed class Result {
        data class Success(val entity: SocialAuthEntity) : Result()
        data class Error(val networkError: NetworkError) : Result()
    }

    suspend fun execute(code: String, promocode: String?): Result {
        // Suspends until the call settles, and a null promocode goes into the request unchanged.
        val result = apiInterface.authWithHuawei(AuthWithHuaweiRequestDTO(code = code, promocode = promocode)).await()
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

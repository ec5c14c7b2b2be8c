/*
 * Sends a token and an optional promocode to the authWithVk endpoint, suspends until the call
 * finishes, and converts the outcome into AuthResult. A successful response is turned into a
 * SocialAuthEntity by SocialAuthEntityMapper, and a failed call keeps the NetworkError it carried.
 */
package com.zalmefen.network.interactors.social

import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import com.zalmefen.network.domain.social.entities.SocialAuthEntity
import errors2.NetworkError
import social.auth.dto.AuthWithVkRequestDTO
import social.auth.dto.SocialAuthApi
import mappers.SocialAuthEntityMapper

class AuthWithVk(
    private val apiInterface: SocialAuthApi
) {
    suspend fun execute(
        token: String,
        promocode: String?
    ): AuthResult {
        val entityResult = apiInterface
            .authWithVk(
                requestDTO = AuthWithVkRequestDTO(
                    token = token,
                    promocode = promocode
                )
            )
            .await()


        // Mapping runs only in the success branch, so the mapper never sees a failed call.
        return when (entityResult) {
            is CoroutineResult.Success -> AuthResult.Success(
                entity = SocialAuthEntityMapper.toEntity(
                    entityResult.value
                )
            )
            is CoroutineResult.Error -> AuthResult.Error(
                networkError = entityResult.error
            )
        }
    }

    /**
     * Callers branch on this result instead of CoroutineResult, so the response DTO stays inside
     * this class.
     */
    sealed class AuthResult {
        data class Success(val entity: SocialAuthEntity) : AuthResult()
        data class Error(val networkError: NetworkError) : AuthResult()
    }
}

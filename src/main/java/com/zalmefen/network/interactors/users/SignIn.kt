/*
 * Signs a user in with email and password through UserApi and turns the reply into one of three
 * outcomes. A failed call becomes Error. A delivered reply is sorted by its success flag and then
 * its code. Success requires a profile, code 16 becomes InvalidEmailOrPassword, and any other code
 * becomes a generic error carrying the server message.
 */
package com.zalmefen.network.interactors.users

import api.dto2.SignInRequestDto
import api.dto2.UserApi
import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import errors2.NetworkError
import errors2.create
import mapper.ProfileMapper
import app.chat.avatar.ProfileResponseEntity
import app.resources.ResourceProvider
import strings.StringResources

class SignIn(
    private val apiInterface: UserApi,
    private val resourcesManager: ResourceProvider
) {

    suspend fun execute(email: String, password: String): Result {
        val request = SignInRequestDto(email, password)
        return when (val result = apiInterface.signIn(request).await()) {
            is CoroutineResult.Success -> {
                val response = result.value
                when {
                    response.isSuccess -> {
                        val data = response.data
                        // A successful reply without a profile is still an Error built from the
                        // whole response, because the return leaves execute before Success is
                        // constructed; a null msid becomes an empty string.
                        Result.Success(
                            msid = data.msid.orEmpty(),
                            profileResponseEntity = ProfileMapper.map(data.profile ?: return Result.Error(NetworkError.create(response)))
                        )
                    }
                    // Server code for a wrong email or password
                    response.code == 16L -> {
                        // Falls back to a local string when the server sends no message, so this
                        // result's message is never null.
                        Result.InvalidEmailOrPassword(
                            response.message ?: resourcesManager.getString(StringResources.INVALID_EMAIL_OR_PASSWORD)
                        )
                    }
                    else -> {
                        Result.Error(NetworkError.GenericNetworkError(response.message))
                    }
                }
            }
            is CoroutineResult.Error -> Result.Error(result.error)
        }
    }

    sealed class Result {
        data class Success(val msid: String, val profileResponseEntity: ProfileResponseEntity) : Result()
        data class InvalidEmailOrPassword(val message: String) : Result()
        data class Error(val networkError: NetworkError) : Result()
    }

}

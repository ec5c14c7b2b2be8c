/*
 * Defines how a platform login result and an optional promocode become an AuthResult. AuthResult
 * is a closed set of outcomes: a signed-in or signed-up session, a network error, an email
 * conflict, or a social profile that lacks data needed to register, which is carried together with
 * its social token.
 */
package com.zalmefen.platform.auth

import errors2.NetworkError

interface AuthWithPlatform {

    suspend fun execute(platformLoginResult: PlatformLoginResult, promocode: String?): AuthResult

    sealed class AuthResult {
        data class SuccessResult2(
            val authType: AuthType,
            val currentUserId: Long,
            val msid: String,
        ) : AuthResult() {
            /**
             * Prints as Success rather than the class name, so log output shows authType, user id
             * and msid.
             */
            override fun toString(): String =
                "Success(authType=$authType, currentUserId=$currentUserId, msid=$msid)"
        }

        data class ErrorResult(
            val networkError: NetworkError,
        ) : AuthResult() {
            override fun toString(): String = "Error(networkError=$networkError)"
        }

        data class EmailAlreadyExists(
            val message: String,
        ) : AuthResult()

        data class MissingRequiredInfo(
            val user: SocialUser,
            val socialToken: String,
        ) : AuthResult() {
            data class SocialUser(
                val email: String?,
                val firstName: String,
                val lastName: String?,
                val sex: Int?,
                val tempAvatarGuid: String?,
            )
        }
    }

    enum class AuthType {
        SIGN_IN, SIGN_UP
    }
}

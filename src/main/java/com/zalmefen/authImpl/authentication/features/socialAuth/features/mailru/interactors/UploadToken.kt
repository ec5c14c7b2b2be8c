/*
 * Signs the user in, or registers them, with a social-login token. The token goes to
 * authWithMailRu first; if the account still needs registering, the same token and the returned
 * name, email and area are passed to emailSignUp. Both success paths store the user id and msid
 * through saveUserInfo before the Result is returned.
 */
package com.zalmefen.authImpl.authentication.features.socialAuth.features.mailru.interactors

import errors.NetworkError
import initinfo.InitInfoProvider

class UploadToken(
    private val authWithMailRu: AuthWithMailRu,
    private val emailSignUp: EmailSignUp,
    private val saveUserInfo: UserInfoSaver,
    private val initInfo: InitInfoProvider
) {
    /**
     * Empty means registration was needed but no city id was found. Error carries the NetworkError
     * from either authentication or sign-up.
     */
    sealed class Result {
        object Empty : Result()
        data class Error(val error: NetworkError) : Result()
        data class LoginSuccess(val currentUserId: Long, val msid: String) : Result()
        data class RegistrationSuccess(val currentUserId: Long, val msid: String) : Result()
    }

    /**
     * When neither result.cityId nor initInfo.provide() gives a city, the return inside the
     * argument list leaves invoke with Empty, so emailSignUp.execute is never called.
     */
    suspend operator fun invoke(token: String): Result {
        return when (val result = authWithMailRu.authenticate(token)) {
            is AuthWithMailRu.MailRuAuthResult.Error -> {
                Result.Error(result.error)
            }
            is AuthWithMailRu.MailRuAuthResult.NeedsRegistration -> {
                // Without a city from the account or the init info, registration cannot proceed
                val signUpResult = emailSignUp.execute(
                    result.firstName,
                    result.lastName,
                    result.email,
                    token,
                    result.cityId ?: initInfo.provide() ?: return Result.Empty,
                    result.areaId
                )
                when (signUpResult) {
                    is EmailSignUp.SignUpResult.Failure -> Result.Error(signUpResult.error)
                    is EmailSignUp.SignUpResult.Success -> {
                        // The user info is saved before the success result is built, so callers
                        // only see RegistrationSuccess after the id and msid are stored.
                        saveUserInfo.save(signUpResult.userId, signUpResult.msid)
                        Result.RegistrationSuccess(signUpResult.userId, signUpResult.msid)
                    }
                }
            }
            is AuthWithMailRu.MailRuAuthResult.Success -> {
                saveUserInfo.save(result.userId, result.msid)
                Result.LoginSuccess(result.userId, result.msid)
            }
        }
    }
}

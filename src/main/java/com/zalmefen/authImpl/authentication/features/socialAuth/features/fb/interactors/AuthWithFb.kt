/*
 * Turns a Facebook access token into an app session. It first calls the network social-auth
 * interactor. A network error comes back as Error, a signed-in status becomes a SIGN_IN Success,
 * and a need-sign-up status moves on to signUpWithOkCredentials. That step either registers the
 * user at once through SignUp and maps its outcomes onto ExecuteResult, or returns
 * MissingRequiredInfo with the partial profile and token. Any other status throws
 * IllegalStateException.
 */
package com.zalmefen.authImpl.authentication.features.socialAuth.features.fb.interactors

import com.zalmefen.authImpl.authentication.types.AuthType
import com.zalmefen.featuring.FeatureType
import com.zalmefen.network.domain.social.entities.SocialAuthEntity
import com.zalmefen.network.interactors.users.SignUp
import com.zalmefen.types.SocialNetwork
import errors2.NetworkError
import featuring.FeaturingManager

class AuthWithFb(
    private val socialAuth: com.zalmefen.network.interactors.social.AuthWithFb,
    private val signUp: SignUp,
    private val featuringManager: FeaturingManager
) {

    /**
     * Outcomes handed to the caller; only Success carries a session, made of a user id and an
     * msid.
     */
    sealed class ExecuteResult {
        data class Success(val authType: AuthType, val currentUserId: Long, val msid: String) : ExecuteResult()
        data class Error(val networkError: NetworkError) : ExecuteResult()
        data class EmailAlreadyExists(val message: String) : ExecuteResult()
        /**
         * Keeps the original social token next to the partial profile, so the same credentials
         * stay available.
         */
        data class MissingRequiredInfo(val user: SocialUser, val socialToken: String) : ExecuteResult() {
            data class SocialUser(
                val email: String?,
                val firstName: String,
                val lastName: String?,
                val sex: Int?,
                val tempAvatarGuid: String?
            )
        }
    }

    suspend fun execute(token: String) = when (val result = socialAuth.execute(token)) {
        is com.zalmefen.network.interactors.social.AuthWithFb.Result.Error -> {
            ExecuteResult.Error(result.networkError)
        }

        is com.zalmefen.network.interactors.social.AuthWithFb.Result.Success -> {
            val entity = result.entity

            when (entity.status) {
                SocialAuthEntity.Status.STATUS_SIGNED_IN -> {
                    // requireNotNull throws IllegalArgumentException if the server reports
                    // signed-in without a user id or msid.
                    ExecuteResult.Success(AuthType.SIGN_IN, requireNotNull(entity.user.id), requireNotNull(entity.msid))
                }

                SocialAuthEntity.Status.STATUS_NEED_SIGN_UP -> {
                    signUpWithOkCredentials(token, entity)
                }

                else -> {
                    error("cannot handle ${entity.status} status code")
                }
            }
        }
    }

    private suspend fun signUpWithOkCredentials(
        token: String,
        entity: SocialAuthEntity
    ): ExecuteResult {
        val email = entity.user.email
        val firstName = entity.user.firstName
        val lastName = entity.user.lastName
        val sex = entity.user.sex

        // Sign up at once only when email and first name are known and the agreement webview is off
        return if (email != null && firstName != null && !featuringManager.isEnabled(FeatureType.PERSONAL_DATA_AGREEMENT_REGISTRATION_WEBVIEW)) {
            val result = signUp.execute(
                email = email,
                firstName = firstName,
                null,
                lastName = lastName,
                sex = sex,
                socialToken = token,
                socialNetwork = SocialNetwork.FACEBOOK.id
            )

            when (result) {
                is SignUp.Result.Success -> {
                    val authType = AuthType.SIGN_UP
                    val currentUserId = result.profileResponseEntity.user.id
                    val msid = result.msid
                    ExecuteResult.Success(authType, currentUserId, msid)
                }

                is SignUp.Result.Error -> {
                    ExecuteResult.Error(result.networkError)
                }

                is SignUp.Result.EmailAlreadyUsed -> {
                    ExecuteResult.EmailAlreadyExists(result.message)
                }

                is SignUp.Result.ValidationErrors -> {
                    // Only the first non-null message is reported, checked in order email, then
                    // first name, then city; with only a city error, the city message becomes the
                    // error text.
                    val networkError = NetworkError.GenericNetworkError(
                        result.emailError
                            ?: result.firstNameError
                            ?: result.cityError
                    )
                    ExecuteResult.Error(networkError)
                }
            }
        } else {
            // Reached when email or first name is null, and also when the agreement feature is
            // enabled; for example, with both email and first name set but the flag on, the code
            // still lands here.
            val missingSocialUser = ExecuteResult.MissingRequiredInfo.SocialUser(
                email = entity.user.email,
                firstName = entity.user.firstName.orEmpty(),
                lastName = entity.user.lastName,
                sex = entity.user.sex,
                tempAvatarGuid = entity.tempAvatarGuid
            )

            ExecuteResult.MissingRequiredInfo(missingSocialUser, token)
        }
    }
}

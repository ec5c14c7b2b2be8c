/*
 * Turns a VK access token into a signed-in session, a completed sign-up, or a request for the
 * user's missing details. execute first calls the social auth interactor. A signed-in status
 * yields Success directly, a need-sign-up status goes to signUpWithVkCredentials, and network
 * failures become Error. Sign-up runs only when the social profile already has an email and a
 * first name and the personal-data agreement webview feature is off. Otherwise the caller gets
 * MissingRequiredInfo.
 */
package com.zalmefen.authImpl.authentication.features.socialAuth.features.vk.interactors

import com.zalmefen.authImpl.authentication.types.AuthType
import com.zalmefen.featuring.FeatureType
import com.zalmefen.network.domain.social.entities.SocialAuthEntity
import com.zalmefen.network.interactors.social.AuthWithVk as SocialAuthWithVk
import com.zalmefen.network.interactors.users.SignUp
import com.zalmefen.types.SocialNetwork
import errors2.NetworkError
import featuring.FeaturingManager

class AuthWithVk(private val authWithVk: SocialAuthWithVk,
                 private val signUp: SignUp,
                 private val featuringManager: FeaturingManager) {

    /**
     * The promocode reaches only the social auth call, and the sign-up path never receives it. Any
     * status other than the two handled throws IllegalStateException.
     */
    suspend fun execute(token: String,
                        promocode: String?): Result = when (val result = authWithVk.execute(token, promocode)) {
        is SocialAuthWithVk.AuthResult.Error -> {
            Result.Error(result.networkError)
        }
        is SocialAuthWithVk.AuthResult.Success -> when (result.entity.status) {
            // requireNotNull throws IllegalArgumentException when a signed-in response lacks the
            // user id or msid, rather than returning Error.
            SocialAuthEntity.Status.STATUS_SIGNED_IN -> {
                Result.Success(
                    authType = AuthType.SIGN_IN,
                    currentUserId = requireNotNull(result.entity.user.id),
                    msid = requireNotNull(result.entity.msid)
                )
            }
            SocialAuthEntity.Status.STATUS_NEED_SIGN_UP -> {
                signUpWithVkCredentials(token, result.entity)
            }
            else -> error("cannot handle ${result.entity.status} status code")
        }
    }

    private suspend fun signUpWithVkCredentials(token: String, entity: SocialAuthEntity): Result {
        val email = entity.user.email
        val firstName = entity.user.firstName
        val lastName = entity.user.lastName

        // Email and first name are mandatory, while last name may be null. With the feature flag
        // enabled, even a complete profile returns MissingRequiredInfo.
        return if (email != null &&
            firstName != null &&
            !featuringManager.isEnabled(FeatureType.PERSONAL_DATA_AGREEMENT_REGISTRATION_WEBVIEW)
        ) {
            // Sign-up sends the entity's vkToken, not the token passed to execute, and gives no
            // password or city.
            when (val result = signUp.execute(
                email = email,
                password = null,
                firstName = firstName,
                lastName = lastName,
                socialToken = entity.vkToken,
                cityId = null,
                socialNetwork = SocialNetwork.VK.id
            )) {
                is SignUp.Result.Success -> Result.Success(
                    authType = AuthType.SIGN_UP,
                    currentUserId = result.profileResponseEntity.user.id,
                    msid = result.msid
                )
                is SignUp.Result.EmailAlreadyUsed -> Result.EmailAlreadyExists(result.message)
                is SignUp.Result.ValidationErrors -> {
                    // Validation errors collapse into one message: the first non-null of the
                    // email, first-name and city errors, in that order. For example, if only a
                    // city error is set, that city message is used.
                    Result.Error(NetworkError.GenericNetworkError(
                        result.emailError ?: result.firstNameError ?: result.cityError
                    ))
                }
                is SignUp.Result.Error -> Result.Error(result.networkError)
            }
        }
        else {
            // A missing first name becomes an empty string because SocialUser requires one. The
            // token passed to execute, not vkToken, is returned alongside.
            Result.MissingRequiredInfo(user = Result.MissingRequiredInfo.SocialUser(
                email = entity.user.email,
                firstName = entity.user.firstName.orEmpty(),
                lastName = entity.user.lastName,
                sex = entity.user.sex,
                tempAvatarGuid = entity.tempAvatarGuid
            ), socialToken = token)
        }
    }

    sealed class Result {
        data class Success(
            val authType: AuthType,
            val currentUserId: Long,
            val msid: String
        ) : Result()

        data class Error(val networkError: NetworkError) : Result()
        data class MissingRequiredInfo(val user: SocialUser, val socialToken: String) : Result() {

            data class SocialUser(
                val email: String?,
                val firstName: String,
                val lastName: String?,
                val sex: Int?,
                val tempAvatarGuid: String?
            )
        }
        data class EmailAlreadyExists(val message: String) : Result()
    }

}

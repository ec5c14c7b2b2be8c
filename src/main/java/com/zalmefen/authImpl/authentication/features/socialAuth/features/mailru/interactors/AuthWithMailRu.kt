/*
 * Turns a social login token into one of four outcomes: a finished sign-in, a finished sign-up, a
 * request for profile data the user still has to supply, or an error. execute asks the network
 * interactor first and branches on the returned status. Only a need-sign-up status reaches
 * signUpWithOkCredentials. That method either calls SignUp with the social profile fields or hands
 * the profile and token back as MissingRequiredInfo.
 */
package com.zalmefen.authImpl.authentication.features.socialAuth.features.mailru.interactors

import com.zalmefen.authImpl.authentication.types.AuthType
import com.zalmefen.featuring.FeatureType
import com.zalmefen.network.domain.social.entities.SocialAuthEntity
import com.zalmefen.network.interactors.users.SignUp
import com.zalmefen.types.SocialNetwork
import featuring.FeaturingManager
import errors2.NetworkError

class AuthWithMailRu(
    private val authWithMailRu: com.zalmefen.network.interactors.social.AuthWithMailRu,
    private val signUp: SignUp,
    private val featuringManager: FeaturingManager,
) {

    /**
     * MissingRequiredInfo keeps the original social token next to the partial profile so the
     * caller can still finish sign-up later.
     */
    sealed class Result {
        data class Success(
            val authType: AuthType,
            val currentUserId: Long,
            val msid: String,
        ) : Result()

        data class Error(val networkError: NetworkError) : Result()

        data class EmailAlreadyExists(val message: String) : Result()

        data class MissingRequiredInfo(val user: SocialUser, val socialToken: String) : Result() {
            data class SocialUser(
                val email: String?,
                val firstName: String,
                val lastName: String?,
                val sex: Int?,
                val tempAvatarGuid: String?
            )
        }
    }

    /**
     * Network failures are wrapped as Result.Error without changes. Only a successful network
     * result goes on to the status check.
     */
    suspend fun execute(token: String, promocode: String?): Result {
        return when (val r = authWithMailRu.execute(token, promocode)) {
            is com.zalmefen.network.interactors.social.AuthWithMailRu.Result.Success -> {
                // Any status other than signed-in or need-sign-up throws IllegalStateException
                // through error(), so the caller gets an exception instead of a Result.
                when (r.entity.status) {
                    // requireNotNull throws IllegalArgumentException if the server reports
                    // signed-in but leaves out the user id or msid.
                    SocialAuthEntity.Status.STATUS_SIGNED_IN -> Result.Success(
                        authType = AuthType.SIGN_IN,
                        currentUserId = requireNotNull(r.entity.user.id),
                        msid = requireNotNull(r.entity.msid)
                    )
                    SocialAuthEntity.Status.STATUS_NEED_SIGN_UP -> signUpWithOkCredentials(token, r.entity)
                    else ->
                        error("cannot handle ${r.entity.status} status code")
                }
            }
            is com.zalmefen.network.interactors.social.AuthWithMailRu.Result.Error -> Result.Error(r.networkError)
        }
    }

    private suspend fun signUpWithOkCredentials(token: String, entity: SocialAuthEntity): Result {
        val email = entity.user.email
        val firstName = entity.user.firstName
        val lastName = entity.user.lastName
        val sex = entity.user.sex
        val tempAvatarGuid = entity.tempAvatarGuid
        // Automatic sign-up needs a non-null email, a non-null first name and the feature flag
        // turned off. For example, a profile with an email but no first name becomes
        // MissingRequiredInfo. While the flag is on, every profile goes to MissingRequiredInfo,
        // even a complete one.
        return if (email != null && firstName != null &&
            !featuringManager.isEnabled(FeatureType.PERSONAL_DATA_AGREEMENT_REGISTRATION_WEBVIEW)
        ) {
            signUp.execute(
                email,
                firstName,
                null,
                socialNetwork = SocialNetwork.MAILRU.id,
                socialToken = token,
                lastName = lastName,
                sex = sex
            )
                .let {
                    // ValidationErrors is folded into one GenericNetworkError. Its message is the
                    // first non-null value among the email, first-name and city errors, checked in
                    // that order.
                    when (it) {
                        is SignUp.Result.Success -> Result.Success(
                            authType = AuthType.SIGN_UP,
                            currentUserId = it.profileResponseEntity.user.id,
                            msid = it.msid
                        )
                        is SignUp.Result.Error -> Result.Error(it.networkError)
                        is SignUp.Result.EmailAlreadyUsed -> Result.EmailAlreadyExists(it.message)
                        is SignUp.Result.ValidationErrors ->
                            Result.Error(
                                NetworkError.GenericNetworkError(
                                    it.emailError ?: it.firstNameError ?: it.cityError
                                )
                            )
                    }
                }
        } else {
            // firstName falls back to "" because SocialUser.firstName cannot be null. The other
            // fields stay nullable, so the caller can see which ones are absent.
            Result.MissingRequiredInfo(
                user = Result.MissingRequiredInfo.SocialUser(
                    email = email,
                    firstName = firstName ?: "",
                    lastName = lastName,
                    sex = sex,
                    tempAvatarGuid = tempAvatarGuid
                ),
                socialToken = token
            )
        }
    }
}

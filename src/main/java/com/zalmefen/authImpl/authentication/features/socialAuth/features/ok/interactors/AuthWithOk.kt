/*
 * Turns an OK access token and an optional promo code into an app session outcome. execute asks
 * the network layer to authenticate the token. A signed-in status yields Success with SIGN_IN, a
 * need-sign-up status goes to signUpWithOkCredentials, and network errors become Outcome.Error.
 * Sign-up either registers the user through SignUp with the social token, or returns
 * MissingRequiredInfo so the caller can collect the data and finish registration itself. Each
 * SignUp result is mapped onto one of the Outcome variants.
 */
package com.zalmefen.authImpl.authentication.features.socialAuth.features.ok.interactors

import com.zalmefen.authImpl.authentication.types.AuthType
import com.zalmefen.featuring.FeatureType
import com.zalmefen.network.domain.social.entities.SocialAuthEntity
import com.zalmefen.network.interactors.social.AuthWithOk as NetworkAuthWithOk
import com.zalmefen.network.interactors.users.SignUp
import com.zalmefen.types.SocialNetwork
import featuring.FeaturingManager
import errors2.NetworkError

class AuthWithOk(
    private val networkAuth: NetworkAuthWithOk,
    private val signUp: SignUp,
    private val featuringManager: FeaturingManager
) {

    sealed class Outcome {
        data class Success(val authType: AuthType, val currentUserId: Long, val msid: String) : Outcome()

        /**
         * Returned when the user must complete registration; socialToken is the original OK access
         * token, kept for the later sign-up.
         */
        data class MissingRequiredInfo(val user: SocialUser, val socialToken: String) : Outcome() {
            data class SocialUser(
                val email: String?,
                val firstName: String,
                val lastName: String?,
                val sex: Int?,
                val tempAvatarGuid: String?
            )
        }

        data class EmailAlreadyExists(val message: String) : Outcome()

        data class Error(val networkError: NetworkError) : Outcome()
    }

    suspend fun execute(accessToken: String, promocode: String?): Outcome {
        return when (val response = networkAuth.execute(accessToken, promocode)) {
            is NetworkAuthWithOk.Result.Success -> {
                with(response.entity) {
                    // A signed-in response must carry user.id and msid, or requireNotNull throws;
                    // any status other than the two handled here throws IllegalStateException.
                    when (status) {
                        SocialAuthEntity.Status.STATUS_SIGNED_IN -> {
                            Outcome.Success(
                                AuthType.SIGN_IN,
                                requireNotNull(user.id),
                                requireNotNull(msid)
                            )
                        }
                        SocialAuthEntity.Status.STATUS_NEED_SIGN_UP -> {
                            signUpWithOkCredentials(
                                accessToken = accessToken,
                                response = response.entity
                            )
                        }
                        else -> error("cannot handle $status status code")
                    }
                }
            }
            is NetworkAuthWithOk.Result.Error -> {
                Outcome.Error(response.networkError)
            }
        }
    }

    private suspend fun signUpWithOkCredentials(
        accessToken: String,
        response: SocialAuthEntity
    ): Outcome {
        with(response.user) {
            // Copying the properties into locals lets the null checks below smart-cast them to
            // non-null for the signUp call.
            val email = email
            val firstName = firstName
            val lastName = lastName
            val sex = sex
            // Direct registration needs both an email and a first name; without either, the caller
            // must collect them.
            if (email !== null && firstName !== null) {
                // With the personal-data agreement web view enabled, registration is deferred to
                // the caller even when all the data is present.
                val isEnabled = featuringManager.isEnabled(FeatureType.PERSONAL_DATA_AGREEMENT_REGISTRATION_WEBVIEW)
                if (isEnabled) {
                    return missingRequiredInfo(
                        accessToken,
                        response
                    )
                } else {
                    val socialNetworkId = SocialNetwork.ODNOKLASSNIKI.id
                    // Registers directly, tagging the account with the ODNOKLASSNIKI network id
                    // and the OK token.
                    val result = signUp.execute(
                        email = email,
                        firstName = firstName,
                        null,
                        lastName = lastName,
                        sex = sex,
                        socialToken = accessToken,
                        socialNetwork = socialNetworkId
                    )
                    return when (result) {
                        is SignUp.Result.Success -> {
                            Outcome.Success(
                                AuthType.SIGN_UP,
                                result.profileResponseEntity.user.id,
                                result.msid
                            )
                        }
                        is SignUp.Result.Error -> {
                            Outcome.Error(result.networkError)
                        }
                        is SignUp.Result.EmailAlreadyUsed -> {
                            Outcome.EmailAlreadyExists(result.message)
                        }
                        is SignUp.Result.ValidationErrors -> {
                            // The first non-null of the email, first-name and city errors becomes
                            // the message; for example, if only cityError is set its text is used,
                            // and if none is set null is passed.
                            Outcome.Error(
                                NetworkError.GenericNetworkError(
                                    result.emailError
                                        ?: result.firstNameError
                                        ?: result.cityError
                                )
                            )
                        }
                    }
                }
            } else {
                return missingRequiredInfo(
                    accessToken,
                    response
                )
            }
        }
    }

    /**
     * firstName falls back to an empty string because SocialUser requires it; tempAvatarGuid comes
     * from the response rather than from the user.
     */
    private fun missingRequiredInfo(
        accessToken: String,
        response: SocialAuthEntity
    ) : Outcome {
        return Outcome.MissingRequiredInfo(
            user = Outcome.MissingRequiredInfo.SocialUser(
                email = response.user.email,
                firstName = response.user.firstName ?: "",
                lastName = response.user.lastName,
                sex = response.user.sex,
                tempAvatarGuid = response.tempAvatarGuid
            ),
            socialToken = accessToken
        )
    }
}

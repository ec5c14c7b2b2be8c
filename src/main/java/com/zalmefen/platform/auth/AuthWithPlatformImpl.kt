/*
 * Signs a user in through Google and maps the outcome to an AuthResult. It turns the account in a
 * GoogleLoginResult into an OAuth access token, then sends that token and the promocode to the
 * backend through AuthWithGoogle. A signed-in status becomes a session straight away. A
 * need-sign-up status passes the same token to signUpWithGoogleCredentials, which either registers
 * the user through SignUp or returns the partial profile as MissingRequiredInfo.
 */
package com.zalmefen.platform.auth

import android.accounts.Account
import android.content.Context
import com.google.android.gms.auth.GoogleAuthUtil
import com.google.android.gms.common.Scopes
import com.zalmefen.featuring.FeatureType
import com.zalmefen.network.domain.social.entities.SocialAuthEntity
import com.zalmefen.network.interactors.social.AuthWithGoogle
import com.zalmefen.network.interactors.social.AuthWithHuawei
import com.zalmefen.network.interactors.users.SignUp
import com.zalmefen.platform.auth.AuthWithPlatform.AuthResult
import com.zalmefen.platform.auth.AuthWithPlatform.AuthType
import com.zalmefen.types.SocialNetwork
import errors2.NetworkError
import featuring.FeaturingManager

class AuthWithPlatformImpl(
    private val context: Context,
    private val authWithGoogle: AuthWithGoogle,
    private val authWithHuawei: AuthWithHuawei,
    private val signUp: SignUp,
    private val featuringManager: FeaturingManager
) : AuthWithPlatform {

    override suspend fun execute(platformLoginResult: PlatformLoginResult, promocode: String?): AuthResult {
        // Both the cast and the token request sit inside the try, so any other PlatformLoginResult
        // type, or any exception from getToken, returns ErrorResult instead of throwing.
        val accessToken: String = try {
            with(platformLoginResult as GoogleLoginResult) { Account(accountName, accountType) }.let { account ->
                GoogleAuthUtil.getToken(
                    context,
                    account,
                    "oauth2:${Scopes.EMAIL} ${Scopes.PROFILE}"
                )
            }
        } catch (e: Exception) {
            return AuthResult.ErrorResult(NetworkError.GenericNetworkError(e.message, e))
        }
        return when (
            val authWithGoogleResult = authWithGoogle
                .execute(
                    token = accessToken,
                    promocode = promocode
                )
        ) {
            is AuthWithGoogle.Result.Success -> when (authWithGoogleResult.entity.status) {
                // A signed-in status needs both the user id and the msid; a null in either throws
                // IllegalArgumentException out of execute rather than becoming ErrorResult.
                SocialAuthEntity.Status.STATUS_SIGNED_IN ->
                    AuthResult.SuccessResult2(
                        authType = AuthType.SIGN_IN,
                        currentUserId = requireNotNull(authWithGoogleResult.entity.user.id),
                        msid = requireNotNull(authWithGoogleResult.entity.msid)
                    )
                SocialAuthEntity.Status.STATUS_NEED_SIGN_UP ->
                    signUpWithGoogleCredentials(accessToken, authWithGoogleResult.entity)
                else -> error("cannot handle ${authWithGoogleResult.entity.status} status code")
            }
            is AuthWithGoogle.Result.Error ->
                AuthResult.ErrorResult(authWithGoogleResult.networkError)
        }
    }

    /**
     * Registers directly only when Google supplied both an email and a first name and the
     * PERSONAL_DATA_AGREEMENT_REGISTRATION_WEBVIEW feature is off; in every other case the caller
     * gets MissingRequiredInfo.
     */
    private suspend fun signUpWithGoogleCredentials(
        socialToken: String,
        socialAuthEntity: SocialAuthEntity
    ): AuthResult =
        if (socialAuthEntity.user.email != null &&
            socialAuthEntity.user.firstName != null &&
            !featuringManager.isFeatureEnabled(
                FeatureType.PERSONAL_DATA_AGREEMENT_REGISTRATION_WEBVIEW
            )
        ) {
            when (
                val signUpResult = signUp
                    .execute(
                        email = socialAuthEntity.user.email!!,
                        firstName = socialAuthEntity.user.firstName!!,
                        null,
                        lastName = socialAuthEntity.user.lastName,
                        socialToken = socialToken,
                        socialNetwork = SocialNetwork.GOOGLE.id
                    )
            ) {
                is SignUp.Result.Success ->
                    AuthResult.SuccessResult2(
                        authType = AuthType.SIGN_UP,
                        currentUserId = signUpResult.profileResponseEntity.user.id,
                        msid = signUpResult.msid
                    )
                is SignUp.Result.Error ->
                    AuthResult.ErrorResult(signUpResult.networkError)
                is SignUp.Result.EmailAlreadyUsed ->
                    AuthResult.EmailAlreadyExists(signUpResult.message)
                is SignUp.Result.ValidationErrors ->
                    AuthResult.ErrorResult(
                        networkError = NetworkError.GenericNetworkError(
                            signUpResult.emailError
                                ?: signUpResult.firstNameError
                                ?: signUpResult.cityError
                        )
                    )
            }
        } else {
            AuthResult.MissingRequiredInfo(
                user = AuthResult.MissingRequiredInfo.SocialUser(
                    email = socialAuthEntity.user.email,
                    firstName = socialAuthEntity.user.firstName.orEmpty(),
                    lastName = socialAuthEntity.user.lastName,
                    sex = socialAuthEntity.user.sex,
                    tempAvatarGuid = socialAuthEntity.tempAvatarGuid
                ),
                socialToken = socialToken
            )
        }

    companion object
}

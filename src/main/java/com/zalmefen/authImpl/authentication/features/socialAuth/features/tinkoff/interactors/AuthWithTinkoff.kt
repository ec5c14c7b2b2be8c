/*
 * Signs in with a Tinkoff token and maps the backend's answer to a Result2. The network call
 * receives the token and an optional promocode. A signed-in status becomes a SIGN_IN Success. A
 * need-sign-up status either registers the user right away or returns MissingRequiredInfo. Any
 * other status throws IllegalStateException. Registration happens only when the social profile has
 * both an email and a first name and the personal-data-agreement webview feature is off. Otherwise
 * the caller receives the profile fields and the token instead.
 */
package com.zalmefen.authImpl.authentication.features.socialAuth.features.tinkoff.interactors

import com.zalmefen.authImpl.authentication.types.AuthType
import com.zalmefen.featuring.FeatureType
import com.zalmefen.network.domain.social.entities.SocialAuthEntity
import com.zalmefen.network.interactors.social.AuthWithTinkoff as NetworkAuthWithTinkoff
import com.zalmefen.network.interactors.users.SignUp
import com.zalmefen.types.SocialNetwork

import errors2.NetworkError

import featuring.FeaturingManager

class AuthWithTinkoff(
    private val networkAuth: NetworkAuthWithTinkoff,
    private val signUp: SignUp,
    private val featuringManager: FeaturingManager,
) {

  suspend fun execute(token: String, promocode: String?): Result2 {
    return when (val result = networkAuth.execute(token = token, promocode = promocode)) {
      is NetworkAuthWithTinkoff.Result.Error -> Result2.Error(result.networkError)
      is NetworkAuthWithTinkoff.Result.Success -> {
        val entity = result.entity
        when (entity.status) {
          // requireNotNull throws IllegalArgumentException if the backend reports a signed-in user
          // without an id or msid.
          SocialAuthEntity.Status.STATUS_SIGNED_IN -> Result2.Success(AuthType.SIGN_IN, requireNotNull(entity.user.id), requireNotNull(entity.msid))
          // The same social token is reused as the credential for registration.
          SocialAuthEntity.Status.STATUS_NEED_SIGN_UP -> signUpWithOkCredentials(token, entity)
          else -> error("cannot handle ${entity.status} status code")
        }
      }
    }
  }

  private suspend fun signUpWithOkCredentials(
    token: String,
    entity: SocialAuthEntity,
  ): Result2 {
    val email = entity.user.email
    val firstName = entity.user.firstName
    val lastName = entity.user.lastName
    val sex = entity.user.sex
    // The feature flag is only checked when the social profile has both email and first name
    if (email != null && firstName != null &&
      !featuringManager.isEnabled(FeatureType.PERSONAL_DATA_AGREEMENT_REGISTRATION_WEBVIEW)
    ) {
      // Registers the user against the TINKOFF social network id, passing the token as the social
      // token.
      val result = signUp.execute(
        email = email,
        firstName = firstName,
        null,
        lastName = lastName,
        sex = sex,
        socialToken = token,
        socialNetwork = SocialNetwork.TINKOFF.id,
      )

      // Maps every SignUp outcome one to one, except validation errors, which collapse into a
      // generic network error.
      return when (result) {
        is SignUp.Result.Success -> Result2.Success(
          authType = AuthType.SIGN_UP,
          currentUserId = result.profileResponseEntity.user.id,
          msid = result.msid,
        )

        is SignUp.Result.Error -> Result2.Error(result.networkError)
        is SignUp.Result.EmailAlreadyUsed -> Result2.EmailAlreadyExists(result.message)
        is SignUp.Result.ValidationErrors ->
          with(result) {
            // The first non-null validation message wins, checked in order: email, first
            // name, city.
            Result2.Error(NetworkError.GenericNetworkError(emailError ?: firstNameError ?: cityError))
          }
      }
    }

    // Reached when the email or first name is missing, or when the feature is enabled. For
    // example, email "a@b" with a null first name skips sign-up and returns a SocialUser whose
    // firstName is "".
    return Result2.MissingRequiredInfo(
      user = Result2.MissingRequiredInfo.SocialUser(
        email = entity.user.email,
        firstName = entity.user.firstName ?: "", //todo: вернуть null и идти на доп экран.
        lastName = entity.user.lastName,
        sex = entity.user.sex,
        tempAvatarGuid = entity.tempAvatarGuid,
      ),
      socialToken = token,
    )
  }

  /**
   * Outcomes of the login. Only Success means a session exists; MissingRequiredInfo means
   * registration is still pending.
   */
  sealed class Result2 {

    data class Success(
      val authType: AuthType,
      val currentUserId: Long,
      val msid: String,
    ) : Result2()

    data class Error(val networkError: NetworkError) : Result2()
    data class EmailAlreadyExists(val message: String) : Result2()

    /**
     * Keeps the social token alongside the partial profile, so the same credential is available
     * when registration resumes.
     */
    data class MissingRequiredInfo(
      val user: SocialUser,
      val socialToken: String,
    ) : Result2() {

      /**
       * firstName is non-nullable because a missing value is replaced with an empty string. The
       * other profile fields stay nullable.
       */
      data class SocialUser(
        val email: String?,
        val firstName: String,
        val lastName: String?,
        val sex: Int?,
        val tempAvatarGuid: String?,
      )
    }
  }
}

/*
 * Signs a user up by email through SignUp, tagging the request with the MAILRU social network id.
 * It folds SignUp's four result kinds into two. Success carries the user id, msid and verification
 * flag. Every other kind becomes a Failure holding a NetworkError, with text errors wrapped as
 * NetworkError.Message.
 */
package com.zalmefen.authImpl.authentication.features.socialAuth.features.mailru.interactors

import com.zalmefen.network.interactors.users.SignUp
import com.zalmefen.types.SocialNetwork
import errors.NetworkError

class EmailSignUp(private val signUp: SignUp) {

    sealed class SignUpResult {
        data class Success(val userId: Long, val msid: String, val isVerified: Boolean) : SignUpResult()
        class Failure(val error: NetworkError) : SignUpResult()
    }

    suspend fun execute(
        email: String,
        firstName: String,
        lastName: String?,
        token: String,
        cityId: Int,
        sex: Int?
    ) = when (val result = signUp.execute(email, firstName, cityId, lastName = lastName,
        sex = sex, token = token, socialNetworkId = SocialNetwork.MAILRU.id)) {
        is SignUp.Result.Success -> SignUpResult.Success(
            result.response.user.id,
            result.msid,
            result.response.user.isVerified
        )
        is SignUp.Result.ErrorMessage -> SignUpResult.Failure(NetworkError.Message(result.message))
        is SignUp.Result.NetworkFailure -> SignUpResult.Failure(result.error)
        is SignUp.Result.ValidationError -> SignUpResult.Failure(NetworkError.Message(result.fieldMessage
            ?: result.detailMessage
            ?: result.message))
    }
}

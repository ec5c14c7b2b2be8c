/*
 * Navigation request to the additional-info sign-up page, carrying the social network, its token,
 * the auth method and the user's profile.
 */
package com.zalmefen.authImpl.authentication.pages.signUp.additionalInfoSignUp.navigation

import com.zalmefen.analytics.AuthMethod
import com.zalmefen.navigation.requests.NavigationRequest
import com.zalmefen.types.SocialNetwork
import java.io.Serializable

data class AdditionalInfoSignUpRequest(
    val socialNetwork: SocialNetwork,
    val user: SocialUser,
    val socialToken: String,
    val authMethod: AuthMethod
) : NavigationRequest {

    /**
     * Every profile field may be null, so the receiving page must handle missing values.
     */
    data class SocialUser(
        val email: String?,
        val firstName: String?,
        val lastName: String?,
        val sex: Int?,
        val tempAvatarGuid: String?
    ): Serializable
}

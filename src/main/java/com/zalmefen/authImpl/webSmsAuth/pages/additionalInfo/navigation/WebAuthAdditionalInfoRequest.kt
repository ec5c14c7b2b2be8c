/*
 * Holds the data handed to the additional-info page through navigation: the social network and
 * token, the auth method, an optional promocode and a nested Serializable profile whose fields are
 * all nullable.
 */
package com.zalmefen.authImpl.webSmsAuth.pages.additionalInfo.navigation

import com.zalmefen.analytics.AuthMethod
import com.zalmefen.navigation.requests.NavigationRequest
import com.zalmefen.types.SocialNetwork
import java.io.Serializable

data class WebAuthAdditionalInfoRequest(
    val socialNetwork: SocialNetwork,
    val user: SocialUser,
    val socialToken: String,
    val authMethod: AuthMethod,
    val promocode: String?,
) : NavigationRequest {
    data class SocialUser(
        val email: String?,
        val firstName: String?,
        val lastName: String?,
        val sex: Int?,
        val tempAvatarGuid: String?,
    ) : Serializable
}

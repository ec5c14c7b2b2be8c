/*
 * Carries the result of a social sign-in: the user, whether they are already signed in or still
 * need to sign up, and optional tokens plus a temporary avatar id.
 */
package com.zalmefen.network.domain.social.entities

import socialauth.SocialAuthUserEntity

data class SocialAuthEntity(
    val user: SocialAuthUserEntity,
    val status: Status,
    val tempAvatarGuid: String?,
    val vkToken: String?,
    val msid: String?,
    val idToken: String?
) {
    enum class Status {
        STATUS_SIGNED_IN,
        STATUS_NEED_SIGN_UP,

        UNKNOWN,
    }
}

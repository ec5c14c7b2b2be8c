/*
 * Requests authentication in sign-up or sign-in mode, carrying an optional follow-up navigation
 * action and a back-stack clearing flag.
 */
package com.zalmefen.auth

import com.zalmefen.navigation.requests.ActivityRequest
import com.zalmefen.navigationMenu.NavigationAction

data class AuthRequest(
        val type: Type,
        val action: NavigationAction?,
        val clearBackStack: Boolean = false

) : ActivityRequest {

    enum class Type {
        SIGN_UP, SIGN_IN
    }
}

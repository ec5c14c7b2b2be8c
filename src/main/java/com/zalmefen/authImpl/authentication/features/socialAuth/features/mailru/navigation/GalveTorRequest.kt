/*
 * Navigation request to start an activity, flagged for sign-in or sign-up.
 */
package com.zalmefen.authImpl.authentication.features.socialAuth.features.mailru.navigation

import com.zalmefen.navigation.requests.ActivityRequest

data class GalveTorRequest(val typeStart: TypeStart) : ActivityRequest {

    enum class TypeStart {
        SIGN_IN,
        SIGN_UP
    }
}

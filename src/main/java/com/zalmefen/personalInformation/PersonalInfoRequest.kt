/*
 * A navigation request for the personal information screen. A null action means no specific edit
 * is requested.
 */
package com.zalmefen.personalInformation

import com.zalmefen.navigation.requests.ActivityRequest

data class PersonalInfoRequest(
    val action: Action? = null
) : ActivityRequest {
    enum class Action {
        EDIT_EMAIL
    }
}

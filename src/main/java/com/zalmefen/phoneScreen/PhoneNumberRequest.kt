/*
 * Input for opening the phone-number screen: the number to show, an Int description, where that
 * description is placed, and what opened the screen.
 */
package com.zalmefen.phoneScreen

import com.zalmefen.navigation.requests.ActivityRequest
import java.io.Serializable

/**
 * Only the first two values are required; location defaults to BOTTOM and source to UNKNOWN.
 */
data class PhoneNumberRequest(
    val formattedPhoneNumber: String?,
    val phoneDescription: Int,
    val descriptionLocation: Location = Location.BOTTOM,
    val source: OpeningSource = OpeningSource.UNKNOWN,
) : ActivityRequest {

    enum class Location : Serializable {
        BOTTOM, REPLACE_TITLE
    }

    enum class OpeningSource: Serializable {
        USER_PROFILE, UNKNOWN
    }
}

/*
 * Navigation payload bundling an optional user validation status, the kinds of contacts that are
 * verified, and the user's sex.
 */
package com.zalmefen.userProfileRedesignImpl.navigation

import com.zalmefen.navigation.requests.ActivityRequest
import com.zalmefen.types.Sex
import com.zalmefen.types.UserValidationStatus
import com.zalmefen.userProfileRedesignImpl.types.VerifiedContactType

data class BriraTroRequest(
    val validationStatus: UserValidationStatus?,
    val verifiedContacts: List<VerifiedContactType>,
    val sex: Sex
) : ActivityRequest

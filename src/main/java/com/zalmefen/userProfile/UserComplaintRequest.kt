/*
 * Activity request that carries nothing but a profile's numeric id.
 */
package com.zalmefen.userProfile

import com.zalmefen.navigation.requests.ActivityRequest

data class UserComplaintRequest(
    val profileId: Long
) : ActivityRequest

/*
 * Navigation request that implements ActivityRequest and carries only the id of the profile it
 * targets.
 */
package com.zalmefen.userProfileImpl.navigation

import com.zalmefen.navigation.requests.ActivityRequest

data class UserComplaintRequest(val profileId: Long) : ActivityRequest

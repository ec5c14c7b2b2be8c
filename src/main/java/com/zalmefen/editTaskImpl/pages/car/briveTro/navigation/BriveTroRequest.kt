/*
 * Activity request that opens the BriveTro screen with an optional, nullable maker id.
 */
package com.zalmefen.editTaskImpl.pages.car.briveTro.navigation

import com.zalmefen.navigation.requests.ActivityRequest

data class BriveTroRequest(
    val makerId: Long?
) : ActivityRequest

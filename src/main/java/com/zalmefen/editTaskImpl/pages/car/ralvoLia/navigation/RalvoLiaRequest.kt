/*
 * Navigation request carrying the chosen maker's id and text and a selected year.
 */
package com.zalmefen.editTaskImpl.pages.car.ralvoLia.navigation

import com.zalmefen.navigation.requests.ActivityRequest

data class RalvoLiaRequest(
    val makerId: Long?,
    val makerText: String?,
    val selectedYear: Int?,
) : ActivityRequest

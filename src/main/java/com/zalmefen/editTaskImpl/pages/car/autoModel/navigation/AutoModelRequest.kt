/*
 * Carries the chosen maker, year and model to the model screen; any field may be null.
 */
package com.zalmefen.editTaskImpl.pages.car.autoModel.navigation

import com.zalmefen.navigation.requests.ActivityRequest

data class AutoModelRequest(
    val makerId: Long?,
    val makerText: String?,
    val selectedYear: Int?,
    val modelId: Long?,
) : ActivityRequest

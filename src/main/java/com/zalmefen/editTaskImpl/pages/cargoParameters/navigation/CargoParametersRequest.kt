/*
 * Carries the cargo category and subcategory, nullable weight and sizes, and the load/unload flag
 * with floor and lift values as a request for opening an activity.
 */
package com.zalmefen.editTaskImpl.pages.cargoParameters.navigation

import com.zalmefen.navigation.requests.ActivityRequest

data class CargoParametersRequest(
    val categoryId: Long,
    val subcategoryId: Long,
    val weight: Double?,
    val length: Double?,
    val width: Double?,
    val height: Double?,
    val needLoadUnload: Boolean,
    val loadFloor: Int?,
    val loadLiftType: Int?,
    val unloadFloor: Int?,
    val unloadLiftType: Int?
): ActivityRequest

/*
 * Returns the edited nullable weight and sizes, the load/unload flag and the floor and lift values
 * as an activity result, without the category fields.
 */
package com.zalmefen.editTaskImpl.pages.cargoParameters.navigation

import com.zalmefen.navigation.results.ActivityResult

data class CargoParametersResult(
    val weight: Double?,
    val length: Double?,
    val width: Double?,
    val height: Double?,
    val needLoadUnload: Boolean,
    val loadFloor: Int?,
    val loadLiftType: Int?,
    val unloadFloor: Int?,
    val unloadLiftType: Int?
): ActivityResult

/*
 * Holds the same eight car fields as YourCarRequest, returned as an activity result; only
 * hasVariants is non-null.
 */
package com.zalmefen.editTaskImpl.pages.car.yourCar.navigation

import com.zalmefen.navigation.results.ActivityResult

data class YourCarResult(
    val makerId: Long?,
    val makerText: String?,
    val modelId: Long?,
    val modelText: String?,
    val variantId: Long?,
    val variantText: String?,
    val hasVariants: Boolean,
    val year: Int?
) : ActivityResult

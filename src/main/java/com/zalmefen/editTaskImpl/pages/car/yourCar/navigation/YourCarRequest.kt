/*
 * Carries a car selection as an activity request: maker, model and variant as nullable id and text
 * pairs, plus hasVariants and year.
 */
package com.zalmefen.editTaskImpl.pages.car.yourCar.navigation

import com.zalmefen.navigation.requests.ActivityRequest

data class YourCarRequest(
    val makerId: Long?,
    val makerText: String?,
    val modelId: Long?,
    val modelText: String?,
    val variantId: Long?,
    val variantText: String?,
    val hasVariants: Boolean,
    val year: Int?
) : ActivityRequest

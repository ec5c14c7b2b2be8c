package com.zalmefen.editTaskImpl.pages.car.allaLor.navigation

import com.zalmefen.navigation.requests.ActivityRequest

/**
 * LoadAllaLor requires makerId to be non-null and modelId to match a fetched model.
 */
data class AllaLorRequest(
    val makerId: Long?,
    val makerText: String?,
    val selectedYear: Int?,
    val modelId: Long?,
    val modelText: String?,
    val variantId: Long?,
    val hasVariants: Boolean,
) : ActivityRequest

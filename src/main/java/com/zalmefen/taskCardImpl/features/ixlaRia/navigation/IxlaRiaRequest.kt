package com.zalmefen.taskCardImpl.features.ixlaRia.navigation

import com.zalmefen.navigation.requests.ActivityRequest

/**
 * Opens the offer packs' selection for a task: its category and subcategory name the packs, the
 * task's id asks for their prices, isReload asks for the prices with the first pack's discount;
 * objectType goes with the pack's payment.
 */
data class IxlaRiaRequest(
    val categoryId: Long,
    val subcategoryId: Long,
    val taskId: Long,
    val isReload: Boolean,
    val objectType: String? = null
) : ActivityRequest

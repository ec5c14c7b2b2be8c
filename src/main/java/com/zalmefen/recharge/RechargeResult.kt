/*
 * Recharge outcome returned as an activity result, carrying an order id and optional ids.
 */
package com.zalmefen.recharge

import com.zalmefen.analytics.PurchaseType
import com.zalmefen.navigation.results.ActivityResult

data class RechargeResult(
    val orderId: Long,
    val purchaseType: PurchaseType?,
    val objectId: Long?,
) : ActivityResult

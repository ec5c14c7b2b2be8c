/*
 * Carries a contact price, a balance deficit and a task id to an activity.
 */
package com.zalmefen.taskCardImpl.features.postPaymentBalanceDeficit.navigation

import com.zalmefen.navigation.requests.ActivityRequest

data class PostPaymentBalanceDeficitRequest(val priceForContact: Long, val balanceDeficit: Long, val taskId: Long) :
    ActivityRequest

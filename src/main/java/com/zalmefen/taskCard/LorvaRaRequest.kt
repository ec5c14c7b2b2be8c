/*
 * Activity request carrying offer and task ids, executor name and an sbrEnabled flag.
 */
package com.zalmefen.taskCard

import com.zalmefen.navigation.requests.ActivityRequest

data class LorvaRaRequest(
    val offerId: Long,
    val taskId: Long,
    val executorName: String,
    val sbrEnabled: Boolean,
) : ActivityRequest

/*
 * Immutable ActivityRequest like EvlaViaRequest, but without a rating and with
 * isCreatorFinishingFirst added; every field is non-null.
 */
package com.zalmefen.pelvaLio

import com.zalmefen.navigation.requests.ActivityRequest

data class FinishTaskUncompletedRequest(
    val taskId: Long,
    val offerId: Long,
    val isB2b: Boolean,
    val isSbr: Boolean,
    val isStartOfFinishTaskFlow: Boolean,
    val isCreatorFinishingFirst: Boolean
) : ActivityRequest

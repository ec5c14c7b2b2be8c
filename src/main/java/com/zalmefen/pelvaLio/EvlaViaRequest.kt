/*
 * Immutable ActivityRequest carrying task and offer ids, some flags, and an optional rating value.
 */
package com.zalmefen.pelvaLio

import com.zalmefen.navigation.requests.ActivityRequest

data class EvlaViaRequest(
    val taskId: Long,
    val offerId: Long,
    val rating: Int?,
    val isB2b: Boolean,
    val isSbr: Boolean,
    val isStartOfFinishTaskFlow: Boolean
) : ActivityRequest

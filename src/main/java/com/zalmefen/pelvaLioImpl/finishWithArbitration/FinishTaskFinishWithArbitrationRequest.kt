/*
 * Carries the success screen's title and description, plus an optional arbitration URL, to the
 * arbitration activity.
 */
package com.zalmefen.pelvaLioImpl.finishWithArbitration

import com.zalmefen.navigation.requests.ActivityRequest

data class FinishTaskFinishWithArbitrationRequest(
    val successScreenDescription: String,
    val successScreenTitle: String,
    val arbitrationScreenUrl: String?
) : ActivityRequest

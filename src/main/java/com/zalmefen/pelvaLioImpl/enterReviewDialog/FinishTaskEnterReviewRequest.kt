/*
 * Carries the existing review text used to prefill the review dialog.
 */
package com.zalmefen.pelvaLioImpl.enterReviewDialog

import com.zalmefen.navigation.requests.DialogRequest

internal data class FinishTaskEnterReviewRequest(
    val review: String
) : DialogRequest

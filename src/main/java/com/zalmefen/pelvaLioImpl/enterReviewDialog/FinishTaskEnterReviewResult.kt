/*
 * Holds the review text the review dialog sends back on submit.
 */
package com.zalmefen.pelvaLioImpl.enterReviewDialog

import com.zalmefen.navigation.results.DialogResult

internal data class FinishTaskEnterReviewResult(
    val review: String
) : DialogResult

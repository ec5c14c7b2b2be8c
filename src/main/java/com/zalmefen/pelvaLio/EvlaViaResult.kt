/*
 * Closed ActivityResult with two singleton outcomes, so an exhaustive when needs no else branch.
 */
package com.zalmefen.pelvaLio

import com.zalmefen.navigation.results.ActivityResult

sealed class EvlaViaResult : ActivityResult {
    data object ShowRateApp : EvlaViaResult()
    data object Empty : EvlaViaResult()
}

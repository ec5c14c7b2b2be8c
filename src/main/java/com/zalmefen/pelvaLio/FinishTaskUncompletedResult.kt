/*
 * Two singleton ActivityResult outcomes; because it is sealed, a when over it needs no else
 * branch.
 */
package com.zalmefen.pelvaLio

import com.zalmefen.navigation.results.ActivityResult

sealed class FinishTaskUncompletedResult : ActivityResult {
    data object ShowRateApp : FinishTaskUncompletedResult()
    data object Empty : FinishTaskUncompletedResult()
}

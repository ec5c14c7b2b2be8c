/*
 * Two-outcome DialogResult that mirrors FinishTaskRateExecutorResult; because it is sealed,
 * callers can handle both cases exhaustively.
 */
package com.zalmefen.pelvaLio

import com.zalmefen.navigation.results.DialogResult

sealed class FinishTaskSelectIsCompletedResult : DialogResult {
    data object ShowRateApp : FinishTaskSelectIsCompletedResult()
    data object Empty : FinishTaskSelectIsCompletedResult()
}

/*
 * Closed DialogResult with two singleton outcomes; data objects compare equal and print their
 * names.
 */
package com.zalmefen.pelvaLio

import com.zalmefen.navigation.results.DialogResult

sealed class FinishTaskRateExecutorResult : DialogResult {
    data object ShowRateApp : FinishTaskRateExecutorResult()
    data object Empty : FinishTaskRateExecutorResult()
}

/*
 * Closes the rate-executor dialog: the controller sends FinishDialog for an empty EvlaViaResult
 * and FinishDialogShowRateApp for ShowRateApp, each printing its own name.
 */
package com.zalmefen.pelvaLioImpl.rateExecutor.presentation

import actions.ViewAction

internal sealed class FinishTaskRateExecutorEvent : ViewAction {
    data object FinishDialog : FinishTaskRateExecutorEvent() {
        override fun toString(): String {
            return "FinishDialog"
        }
    }

    data object FinishDialogShowRateApp : FinishTaskRateExecutorEvent() {
        override fun toString(): String {
            return "FinishDialogShowRateApp"
        }
    }
}

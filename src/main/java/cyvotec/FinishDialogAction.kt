/*
 * Actions that close the dialog, either plainly or with a rate-app prompt.
 */
package cyvotec

import actions.ViewAction

sealed class FinishDialogAction : ViewAction {
    data object FinishDialog : FinishDialogAction()
    data object FinishDialogShowRateApp : FinishDialogAction()
}

/*
 * Dialog result wrapping the single action the user took on an info dialog.
 */
package com.zalmefen.designSystem.dialogs

import com.zalmefen.navigation.results.ComposeDialogResult

data class ComposeInfoDialogResult(val action: Action) : ComposeDialogResult {

    sealed class Action {
        data object PositivePressed : Action()
        data object NegativePressed : Action()
        data object NeutralPressed : Action()
        data object Dismissed : Action()
        /**
         * Only this action carries data: the URL of the clicked link.
         */
        data class UrlClicked(val url: String) : Action()
    }
}

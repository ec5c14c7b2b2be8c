/*
 * Carries a dialog outcome as one Action case plus an optional Serializable payload returned with
 * it.
 */
package com.zalmefen.designSystem.dialogs

import com.zalmefen.navigation.results.DialogResult
import java.io.Serializable

data class InfoDialogResult(
    val action: Action,
    val extraSerializable: Serializable?,
) : DialogResult {
    /**
     * Sealed, so a when over Action can be exhaustive without an else branch; only UrlClicked
     * carries data.
     */
    sealed class Action {
        data class UrlClicked(val url: String) : Action()

        data object PositivePressed : Action()
        data object NegativePressed : Action()
        data object NeutralPressed : Action()

        data object Dismissed : Action()
    }
}

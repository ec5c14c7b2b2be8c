/*
 * A closed set of view actions that ask the screen to open a dialog. One shows a list of
 * transaction filter types, each with an id, text, checked state and optional icon. The other two
 * open a date picker for the period's start or end, each with an initial date and an edge date.
 */
package com.zalmefen.balanceImpl.main.presentation

import actions.ViewAction
import androidx.annotation.DrawableRes
import org.threeten.bp.ZonedDateTime

sealed class BalanceDialogAction : ViewAction {
    data class ShowTransactionFilterTypeDialog(
        val items: List<Item>
    ) : BalanceDialogAction() {
        data class Item(
            val id: Int,
            val text: CharSequence,
            val checked: Boolean,
            @DrawableRes val drawableId: Int?
        )
    }

    data class ShowFromDateSelectionDialog(
        val initDate: ZonedDateTime,
        val edgeDate: ZonedDateTime
    ) : BalanceDialogAction()

    data class ShowToDateSelectionDialog(
        val initDate: ZonedDateTime,
        val edgeDate: ZonedDateTime
    ) : BalanceDialogAction()
}

/*
 * Closed set of outcomes the dialog hands back as a DialogResult, matching the like-named effects
 * field for field; NeedRequestContacts pairs with NeedRequestExecutorContacts.
 */
package com.zalmefen.taskCardImpl.pages.offers.syleBex.presentation

import com.zalmefen.navigation.results.DialogResult
import com.zalmefen.taskCardImpl.pages.offers.forCreator.types.ContactsRequestSource

sealed class SyleBexResult : DialogResult {
    data class NeedRequestContacts(
        val offerId: Long,
        val source: ContactsRequestSource,
        val userId: Long,
    ) : SyleBexResult()

    data class ShowSelectedByCashDialog(
        val isExecutorHasInsurance: Boolean
    ) : SyleBexResult()

    data object ShowSbrMoneyReservationDialog : SyleBexResult()

    data class ExecutorSelectedByCash(val offerId: Long) : SyleBexResult()

    /**
     * Unlike its effect counterpart, it carries no dismissDialog flag.
     */
    data object ReloadTaskCard : SyleBexResult()
}

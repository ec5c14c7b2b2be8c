/*
 * Closed set of one-off view actions for this dialog: asking for executor contacts, the
 * cash-selection dialog and its outcome, the money-reservation dialog, reloading the task card,
 * and first-price onboarding.
 */
package com.zalmefen.taskCardImpl.pages.offers.syleBex.presentation

import com.zalmefen.taskCardImpl.pages.offers.forCreator.types.ContactsRequestSource
import actions.ViewAction

sealed class SyleBexEffect : ViewAction {
    data class NeedRequestExecutorContacts(
        val offerId: Long,
        val source: ContactsRequestSource,
        val userId: Long,
    ) : SyleBexEffect()

    data class ShowSelectedByCashDialog(val isExecutorHasInsurance: Boolean) : SyleBexEffect()

    data class ExecutorSelectedByCash(val offerId: Long) : SyleBexEffect()

    data object ShowSbrMoneyReservationDialog : SyleBexEffect()

    /**
     * dismissDialog defaults to false, so callers must pass true explicitly to ask for dismissal.
     */
    data class ReloadTaskCard(val dismissDialog: Boolean = false) : SyleBexEffect()

    /**
     * Only effect with no counterpart in SyleBexResult.
     */
    data object ShowFirstPriceOnboarding : SyleBexEffect()
}

/*
 * Passes the offer, source and user from a navigation result to the controller's request for
 * executor contacts.
 */
package com.zalmefen.taskCardImpl.pages.offers.forCreator.presentation

import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.taskCardImpl.pages.offers.syleBex.presentation.SyleBexResult

class RequestResultAction(
    private val result: NavigationResult,
    private val controller: OffersForCreatorController
) {
    fun run() {
        // The cast assumes the result is SyleBexResult.NeedRequestContacts; any other type throws
        // a ClassCastException here.
        val syleBexResult = result as SyleBexResult
                .NeedRequestContacts
        controller.requestExecutorContacts(
            offerId = syleBexResult.offerId,
            source = syleBexResult.source,
            userId = syleBexResult.userId
        )
    }
}

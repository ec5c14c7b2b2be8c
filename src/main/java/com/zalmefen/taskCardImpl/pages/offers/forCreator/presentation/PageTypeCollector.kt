/*
 * Tells the controller when the offers page becomes selected, forwarding nothing else from the
 * page-selection flow.
 */
package com.zalmefen.taskCardImpl.pages.offers.forCreator.presentation

import com.zalmefen.taskCardImpl.interactors.PageSelectionObserver
import kotlinx.coroutines.flow.FlowCollector

class PageTypeCollector(private val controller: OffersForCreatorController) : FlowCollector<PageSelectionObserver.PageType> {

    override suspend fun emit(value: PageSelectionObserver.PageType) {
        // Every other page type is ignored, so switching away from offers triggers nothing here.
        if (value == PageSelectionObserver.PageType.OFFERS) {
            controller.onFragmentSelected()
        }
    }
}

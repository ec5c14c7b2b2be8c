/*
 * Maps a numeric sorting order id to UnselectedOffersSortingOrder and stores it through the
 * controller's update object, without calling updateUi here.
 */
package com.zalmefen.taskCardImpl.pages.offers.forCreator.presentation

import com.zalmefen.taskCardImpl.pages.offers.forCreator.types.UnselectedOffersSortingOrder

class UnselectedOffersSortingAction(
    private val sortingOrderId: Int,
    private val controller: OffersForCreatorController
) {
    suspend fun run() {
        val sortingOrder = UnselectedOffersSortingOrder.findById(sortingOrderId)
        controller.updateOffersForCreator.setSortingOrder(sortingOrder)
    }
}

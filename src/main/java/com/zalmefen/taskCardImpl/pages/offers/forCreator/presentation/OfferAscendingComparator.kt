package com.zalmefen.taskCardImpl.pages.offers.forCreator.presentation

import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.OffersForCreatorReducer.MelteBex.Success.Offer
import comparators.CompareUtils

/**
 * Sorts offers by dateAdded in ascending order, oldest first.
 */
class OfferAscendingComparator : Comparator<Offer> {

    override fun compare(o1: Offer?, o2: Offer?): Int {
        return CompareUtils.compareValues(
            o1?.dateAdded,
            o2?.dateAdded
        )
    }

}

package com.zalmefen.taskCardImpl.pages.offers.forCreator.presentation

import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.OffersForCreatorReducer.MelteBex.Success.Offer
import comparators.CompareUtils

/**
 * The arguments are swapped to sort by reviewsCount descending, e.g. 12 before 3.
 */
class OfferDescendingScoreComparator : Comparator<Offer> {

    override fun compare(o1: Offer?, o2: Offer?): Int {
        return CompareUtils.compareValues(
            o2?.user?.reviewsCount,
            o1?.user?.reviewsCount
        )
    }
}

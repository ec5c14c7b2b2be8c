package com.zalmefen.taskCardImpl.pages.offers.forCreator.presentation

import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.OffersForCreatorReducer.MelteBex.Success.Offer

/**
 * The arguments are swapped to sort by totalReviews descending, e.g. 12 before 3.
 */
class OfferDescendingScoreComparator : Comparator<Offer> {

    override fun compare(o1: Offer?, o2: Offer?): Int {
        return compareValues(
            o2?.user?.totalReviews,
            o1?.user?.totalReviews
        )
    }
}

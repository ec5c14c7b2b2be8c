package com.zalmefen.taskCardImpl.pages.offers.forCreator.presentation

import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.OffersForCreatorReducer.MelteBex.Success.Offer
import comparators.CompareUtils

/**
 * The arguments are swapped for descending order. Only reviewsCount is compared, not rating.
 */
class OfferDescendingRatingComparator : Comparator<Offer> {

    override fun compare(o1: Offer, o2: Offer): Int {
        return CompareUtils.compareValues(
            o2.user.reviewsCount,
            o1.user.reviewsCount
        )
    }

}

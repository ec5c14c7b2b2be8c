package com.zalmefen.taskCardImpl.pages.offers.forCreator.presentation

import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.OffersForCreatorReducer.MelteBex.Success.Offer

/**
 * The arguments are swapped for descending order. Only totalReviews is compared, not rating.
 */
class OfferDescendingRatingComparator : Comparator<Offer> {

    override fun compare(o1: Offer, o2: Offer): Int {
        return compareValues(
            o2.user.totalReviews,
            o1.user.totalReviews
        )
    }

}

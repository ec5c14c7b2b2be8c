/*
 * Orders non-null Offer values by dateAdded in ascending order, using Kotlin's compareValues,
 * which puts a null dateAdded first.
 */
package com.zalmefen.taskCardImpl.pages.offers.forCreator.presentation

import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.OffersForCreatorReducer.MelteBex.Success.Offer

class OfferAscendingDateComparator : Comparator<Offer> {

    override fun compare(o1: Offer, o2: Offer): Int {
        return compareValues(
            o1.dateAdded,
            o2.dateAdded
        )
    }

}

/*
 * Orders Offer values by dateAdded in ascending order; a null offer or a null dateAdded sorts
 * before any non-null value.
 */
package com.zalmefen.taskCardImpl.pages.offers.forCreator.presentation

import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.OffersForCreatorReducer.MelteBex.Success.Offer

class OfferAscendingComparator : Comparator<Offer> {

    override fun compare(o1: Offer?, o2: Offer?): Int {
        return compareValues(
            o1?.dateAdded,
            o2?.dateAdded
        )
    }

}

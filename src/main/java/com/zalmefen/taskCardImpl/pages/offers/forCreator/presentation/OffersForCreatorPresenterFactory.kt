/*
 * Declares how an OffersForCreatorPresenter is obtained for a given OffersForCreatorFragment.
 */
package com.zalmefen.taskCardImpl.pages.offers.forCreator.presentation

import com.zalmefen.taskCardImpl.pages.offers.forCreator.android.OffersForCreatorFragment

interface OffersForCreatorPresenterFactory {
    fun create(fragment: OffersForCreatorFragment): OffersForCreatorPresenter
}

package com.zalmefen.addOfferImpl.pages.editOffer.presentation

import com.zalmefen.addOfferImpl.pages.editOffer.android.EditOfferFragment

/**
 * Creates the presenter for the given EditOfferFragment.
 */
internal interface EditOfferPresenterFactory {
    fun create(
        fragment: EditOfferFragment
    ): EditOfferPresenter
}

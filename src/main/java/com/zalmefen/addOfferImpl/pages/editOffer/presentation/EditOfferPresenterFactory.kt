/*
 * Builds an EditOfferPresenter bound to the given EditOfferFragment.
 */
package com.zalmefen.addOfferImpl.pages.editOffer.presentation

import com.zalmefen.addOfferImpl.pages.editOffer.android.EditOfferFragment

interface EditOfferPresenterFactory {
    fun create(
        fragment: EditOfferFragment
    ): EditOfferPresenter
}

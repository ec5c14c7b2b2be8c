/*
 * Contract for building an EditDescriptionPresenter from an EditDescriptionFragment, the only
 * input the method takes.
 */
package com.zalmefen.addOfferImpl.pages.editDescription.presentation

import com.zalmefen.addOfferImpl.pages.editDescription.android.EditDescriptionFragment

interface EditDescriptionPresenterFactory {

    fun createPresenter(fragment: EditDescriptionFragment): EditDescriptionPresenter

}

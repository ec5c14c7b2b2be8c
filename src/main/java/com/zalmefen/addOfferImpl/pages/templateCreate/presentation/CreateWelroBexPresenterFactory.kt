/*
 * Creates a CreateWelroBexPresenter for one particular CreateWelroBexFragment instance.
 */
package com.zalmefen.addOfferImpl.pages.templateCreate.presentation

import com.zalmefen.addOfferImpl.pages.templateCreate.android.CreateWelroBexFragment

interface CreateWelroBexPresenterFactory {

    fun createPresenter(fragment: CreateWelroBexFragment): CreateWelroBexPresenter
}

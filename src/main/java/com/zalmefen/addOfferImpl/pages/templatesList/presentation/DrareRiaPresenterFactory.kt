/*
 * Declares how a DrareRiaPresenter is built for a given DrareRiaFragment.
 */
package com.zalmefen.addOfferImpl.pages.templatesList.presentation

import com.zalmefen.addOfferImpl.pages.templatesList.android.DrareRiaFragment

interface DrareRiaPresenterFactory {

    fun createPresenter(
        fragment: DrareRiaFragment
    ): DrareRiaPresenter
}

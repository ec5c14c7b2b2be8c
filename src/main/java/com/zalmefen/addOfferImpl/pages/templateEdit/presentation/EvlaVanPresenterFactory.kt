/*
 * Single-method interface that builds an EvlaVanPresenter for a given EvlaVanFragment.
 */
package com.zalmefen.addOfferImpl.pages.templateEdit.presentation

import com.zalmefen.addOfferImpl.pages.templateEdit.android.EvlaVanFragment

fun interface EvlaVanPresenterFactory {
    fun createPresenter(fragment: EvlaVanFragment): EvlaVanPresenter
}

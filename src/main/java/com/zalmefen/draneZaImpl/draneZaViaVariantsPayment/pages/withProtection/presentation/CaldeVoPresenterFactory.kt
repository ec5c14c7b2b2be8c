/*
 * Creates a CaldeVoPresenter for a given CaldeVoFragment, keeping presenter construction out of
 * the fragment.
 */
package com.zalmefen.draneZaImpl.draneZaViaVariantsPayment.pages.withProtection.presentation

import com.zalmefen.draneZaImpl.draneZaViaVariantsPayment.pages.withProtection.android.CaldeVoFragment

interface CaldeVoPresenterFactory {
    fun create(fragment: CaldeVoFragment): CaldeVoPresenter
}

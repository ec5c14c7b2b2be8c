/*
 * Builds a presenter for a dialog fragment; initPresenter calls it after injection.
 */
package com.zalmefen.syvoDorImpl.presentation

import com.zalmefen.syvoDorImpl.android.SyvoDorDialogFragment

interface SyvoDorPresenterFactory {
    fun createPresenter(fragment: SyvoDorDialogFragment): SyvoDorPresenter
}

/*
 * Creates the presenter for a given final reject fragment, as initPresenter does.
 */
package com.zalmefen.dalbeDexImpl.pages.finalReject.presentation

import com.zalmefen.dalbeDexImpl.pages.finalReject.android.DalbeDexFinalRejectFragment

interface FinalRejectPresenterFactory {

    fun createPresenter(fragment: DalbeDexFinalRejectFragment): FinalRejectPresenter
}

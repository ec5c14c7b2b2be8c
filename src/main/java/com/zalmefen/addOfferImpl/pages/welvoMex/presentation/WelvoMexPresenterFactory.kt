package com.zalmefen.addOfferImpl.pages.welvoMex.presentation

import com.zalmefen.addOfferImpl.pages.welvoMex.android.WelvoMexFragment

/**
 * Builds the WelvoMexPresenter bound to the given fragment.
 */
interface WelvoMexPresenterFactory {
    fun createPresenter(fragment: WelvoMexFragment): WelvoMexPresenter
}

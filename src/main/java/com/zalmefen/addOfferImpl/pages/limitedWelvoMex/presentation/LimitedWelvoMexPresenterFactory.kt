/*
 * Contract for building a LimitedWelvoMexPresenter from a LimitedWelvoMexFragment, the only input
 * create takes.
 */
package com.zalmefen.addOfferImpl.pages.limitedWelvoMex.presentation

import com.zalmefen.addOfferImpl.pages.limitedWelvoMex.android.LimitedWelvoMexFragment

interface LimitedWelvoMexPresenterFactory {

    fun create(fragment: LimitedWelvoMexFragment): LimitedWelvoMexPresenter
}

/*
 * Builds a LimitedTariffPresenter that draws into the given LimitedTariffFragment.
 */
package com.zalmefen.tariffsImpl.pages.limitedTariff.presentation

import com.zalmefen.tariffsImpl.pages.limitedTariff.android.LimitedTariffFragment

internal interface LimitedTariffPresenterFactory {

    fun create(fragment: LimitedTariffFragment): LimitedTariffPresenter
}

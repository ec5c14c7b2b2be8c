/*
 * Creates a TariffChoicePresenter bound to a given TariffChoiceFragment.
 */
package com.zalmefen.tariffsImpl.pages.tariffChoice.presentation

import com.zalmefen.tariffsImpl.pages.tariffChoice.android.TariffChoiceFragment

internal interface TariffChoicePresenterFactory {

    fun create(fragment: TariffChoiceFragment): TariffChoicePresenter
}

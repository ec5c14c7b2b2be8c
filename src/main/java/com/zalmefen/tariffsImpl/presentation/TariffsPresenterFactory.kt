/*
 * Builds a TariffsPresenter bound to a given TariffsFragment, visible only within this module.
 */
package com.zalmefen.tariffsImpl.presentation

import com.zalmefen.tariffsImpl.android.TariffsFragment

internal interface TariffsPresenterFactory {

    fun createPresenter(fragment: TariffsFragment): TariffsPresenter

}

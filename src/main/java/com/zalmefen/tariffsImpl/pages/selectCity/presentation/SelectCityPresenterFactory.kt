/*
 * Contract for building a select-city presenter from its fragment.
 */
package com.zalmefen.tariffsImpl.pages.selectCity.presentation

import com.zalmefen.tariffsImpl.pages.selectCity.android.SelectCityFragment

internal interface SelectCityPresenterFactory {
    fun create(fragment: SelectCityFragment): SelectCityPresenter
}

/*
 * Creates a FindCityPresenter from a FindCityFragment, the only argument callers pass.
 */
package com.zalmefen.findCityImpl.presentation

import com.zalmefen.findCityImpl.android.FindCityFragment

interface FindCityPresenterFactory {
    fun create(findCityFragment: FindCityFragment): FindCityPresenter
}

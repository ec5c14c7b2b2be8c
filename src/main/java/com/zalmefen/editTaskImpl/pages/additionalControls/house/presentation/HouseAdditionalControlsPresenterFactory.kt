/*
 * Builds a HouseAdditionalControlsPresenter bound to the HouseAdditionalControlsFragment it is
 * given.
 */
package com.zalmefen.editTaskImpl.pages.additionalControls.house.presentation

import com.zalmefen.editTaskImpl.pages.additionalControls.house.android.HouseAdditionalControlsFragment

interface HouseAdditionalControlsPresenterFactory {

    fun create(fragment: HouseAdditionalControlsFragment): HouseAdditionalControlsPresenter
}

/*
 * Builds the binder for a trucking additional-controls fragment, so the fragment does not
 * construct it directly.
 */
package com.zalmefen.editTaskImpl.pages.additionalControls.trucking.presentation

import com.zalmefen.editTaskImpl.pages.additionalControls.trucking.android.TruckingAdditionalControlsFragment

interface TruckingAdditionalControlsPresenterFactory {
    fun createPresenter(fragment: TruckingAdditionalControlsFragment): TruckingAdditionalControlsBinder
}

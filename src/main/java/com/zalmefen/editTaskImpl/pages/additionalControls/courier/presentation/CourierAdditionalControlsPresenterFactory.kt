/*
 * Creates a CourierAdditionalControlsPresenter bound to a given CourierAdditionalControlsFragment
 * instance.
 */
package com.zalmefen.editTaskImpl.pages.additionalControls.courier.presentation

import com.zalmefen.editTaskImpl.pages.additionalControls.courier.android.CourierAdditionalControlsFragment

interface CourierAdditionalControlsPresenterFactory {
    fun create(fragment: CourierAdditionalControlsFragment): CourierAdditionalControlsPresenter
}

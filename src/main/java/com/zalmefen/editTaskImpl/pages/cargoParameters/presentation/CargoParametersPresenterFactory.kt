/*
 * Declares how a cargo parameters presenter is built for a given cargo parameters fragment.
 */
package com.zalmefen.editTaskImpl.pages.cargoParameters.presentation

import com.zalmefen.editTaskImpl.pages.cargoParameters.activity.CargoParametersFragment

interface CargoParametersPresenterFactory {
    fun create(fragment: CargoParametersFragment): CargoParametersPresenter
}

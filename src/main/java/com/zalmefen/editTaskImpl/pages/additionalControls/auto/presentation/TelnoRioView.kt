/*
 * Display contract that TelnoRioPresenter drives: visibility toggles and value setters for the
 * auto, wheel, maintenance and mileage rows.
 */
package com.zalmefen.editTaskImpl.pages.additionalControls.auto.presentation

interface TelnoRioView {

    fun setAutoVisible(isVisible: Boolean)

    fun setWheelVisible(isVisible: Boolean)

    fun setMaintenanceVisible(isVisible: Boolean)

    fun setAutoText(text: String?)

    fun setWheelText(text: String?)

    fun setMaintenanceText(needMaintenance: String?)

    fun setMileageVisible(isVisible: Boolean)

    fun setMileage(mileage: Int?)
}

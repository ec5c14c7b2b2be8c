/*
 * Receives all output from TruckingAdditionalControlsBinder: texts, visibility flags and the
 * receipt checkbox state for the trucking additional-controls screen.
 */
package com.zalmefen.editTaskImpl.pages.additionalControls.trucking.presentation

interface TruckingAdditionalControlsView {
    fun setTitle(title: String)
    fun setSubtitle(subtitle: String)
    fun setPassengerCountVisible(isVisible: Boolean)
    fun setPassengerCountText(text: String?)
    fun setReceiptVisible(isVisible: Boolean)
    fun setReceiptChecked(isChecked: Boolean)
    fun setCargoWeightVisible(isVisible: Boolean)
    fun setDetails(text: String)
}

/*
 * When the screen is selected, refreshes the scrolling info and then redraws the UI; unselected
 * calls leave the controller untouched.
 */
package com.zalmefen.taskCardImpl.pages.offers.forCreator.presentation

class NotifyAboutCurrentScreenSelectionAction(
    private val isSelected: Boolean,
    private val controller: OffersForCreatorController
) {

    suspend operator fun invoke() {
        if (!isSelected) {
            return // nothing to do here
        }
        controller.updateOffersForCreator.updateScrollingInfo()
        controller.updateUi()
    }
}

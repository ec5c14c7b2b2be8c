/*
 * Closed set of one-off effects the offers-for-creator screen sends to its view, extending the
 * shared actions.ViewAction type.
 */
package com.zalmefen.taskCardImpl.pages.offers.forCreator.presentation

sealed class ViewAction : actions.ViewAction {
    data class ShowCloudMessage(val text: String) : ViewAction()
    data object UpdateMainUi : ViewAction()
    data object OnTabSelected : ViewAction()
    data object OnAppbarOffsetChanged : ViewAction()
    data class ShowChangeSortingOrderDialog(
        val items: List<Item>,
    ) : ViewAction() {
        /**
         * One selectable row of the dialog; isSelected marks the row shown as chosen.
         */
        data class Item(
            val id: Int,
            val text: String,
            val isSelected: Boolean,
        )
    }
    data object RequestTaskUpdate : ViewAction()
    data object NotifyAboutCurrentScreenSelection : ViewAction()
}

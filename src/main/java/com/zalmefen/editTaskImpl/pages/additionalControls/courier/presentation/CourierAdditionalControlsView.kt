/*
 * The set of UI operations the courier presenter drives: titles, visibility, option lists,
 * selections and checked states for the transport, worth, description, payment, return and receipt
 * sections. The presenter calls them after each Success update.
 */
package com.zalmefen.editTaskImpl.pages.additionalControls.courier.presentation

import com.zalmefen.designSystem.view.ButtonWithItem

interface CourierAdditionalControlsView {
    fun setTransportVisible(isVisible: Boolean)
    fun setTransportTitle(title: String)
    fun setTransportItems(items: List<ButtonWithItem.Item>)
    /**
     * The presenter passes -1 when no transport is stored.
     */
    fun setTransportSelection(selectedItem: Int)

    fun setWorthVisible(isVisible: Boolean)
    fun setWorth(value: Int?)

    fun setDescription(text: String)
    fun setDescriptionVisible(isVisible: Boolean)

    fun setPaymentTitle(title: String)
    fun setPaymentItems(items: List<ButtonWithItem.Item>)
    fun setPaymentVisible(isVisible: Boolean)
    /**
     * The presenter passes -1 here when paymentMethodId is null.
     */
    fun setPaymentSelection(selectedItem: Int)

    fun setReturnTitle(title: String)
    fun setReturnSubtitle(subtitle: String)
    fun setReturnVisible(isVisible: Boolean)
    fun setReturnChecked(isChecked: Boolean)

    fun setReceiptTitle(title: String)
    fun setReceiptSubtitle(subtitle: String)
    fun setReceiptVisible(isVisible: Boolean)
    fun setReceiptChecked(isChecked: Boolean)
}

/*
 * Declares the display operations a house additional-controls screen must provide, grouped by
 * control. Every control has a visibility setter; the others either take plain text, or take a
 * title, button items and a selection. Text setters accept null, which the presenter sends when
 * the current id matches no item. AdditionalServices alone takes a list of selected ids.
 */
package com.zalmefen.editTaskImpl.pages.additionalControls.house.presentation

import com.zalmefen.designSystem.view.ButtonWithItem

interface HouseAdditionalControlsView {

    fun setLodgingTypeVisible(isVisible: Boolean)
    fun setLodgingTypeText(text: String?)

    fun setPeriodicityVisible(isVisible: Boolean)
    fun setPeriodicityText(text: String?)

    fun setObjectOfDestructionVisible(isVisible: Boolean)
    fun setObjectOfDestructionTitle(title: String)
    fun setObjectOfDestructionItems(items: List<ButtonWithItem.Item>)
    fun setObjectOfDestructionSelectedId(id: Int)

    fun setAdditionalServicesVisible(isVisible: Boolean)
    fun setAdditionalServicesTitle(title: String)
    fun setAdditionalServicesItems(items: List<ButtonWithItem.Item>)
    fun setAdditionalServicesSelectedIds(itemsIds: List<Int>)

    fun setPlaceOfDestructionVisible(isVisible: Boolean)
    fun setPlaceOfDestructionTitle(title: String)
    fun setPlaceOfDestructionItems(items: List<ButtonWithItem.Item>)
    fun setPlaceOfDestructionSelectedId(id: Int)

    fun setWindowsVisible(isVisible: Boolean)
    fun setWindowsText(text: String?)
}

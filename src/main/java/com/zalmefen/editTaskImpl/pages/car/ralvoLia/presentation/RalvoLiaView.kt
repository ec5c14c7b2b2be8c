package com.zalmefen.editTaskImpl.pages.car.ralvoLia.presentation

import selectable.SelectableItem

/**
 * Display operations that RalvoLiaPresenter drives for the year screen.
 */
interface RalvoLiaView {

    fun showItems(items: List<SelectableItem>)

    fun setProgressVisible(isVisible: Boolean)

    fun setContentVisible(isVisible: Boolean)
}

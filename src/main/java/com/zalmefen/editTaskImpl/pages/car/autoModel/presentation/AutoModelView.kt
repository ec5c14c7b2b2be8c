/*
 * Display operations the AutoModelPresenter calls: progress and content visibility, and the list
 * rows.
 */
package com.zalmefen.editTaskImpl.pages.car.autoModel.presentation

import selectable.SelectableItem

interface AutoModelView {

    fun setProgressVisible(isVisible: Boolean)

    fun setContentVisible(isVisible: Boolean)

    fun setItems(items: List<SelectableItem>)
}

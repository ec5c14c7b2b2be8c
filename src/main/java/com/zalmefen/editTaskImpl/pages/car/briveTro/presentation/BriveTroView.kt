/*
 * Display contract for the BriveTro screen: a selectable item list, plus visibility of the
 * progress and loading indicators.
 */
package com.zalmefen.editTaskImpl.pages.car.briveTro.presentation

import selectable.SelectableItem

interface BriveTroView {
    fun setItems(items: List<SelectableItem>)
    fun setProgressVisible(isVisible: Boolean)
    fun setLoadingVisible(isVisible: Boolean)
}

/*
 * Contract the presenter drives: progress visibility, content visibility and replacing the
 * selectable list.
 */
package com.zalmefen.editTaskImpl.pages.car.allaLor.presentation

import selectable.SelectableItem

interface AllaLorView {

    fun setProgressVisible(visible: Boolean)

    fun setContentVisible(visible: Boolean)

    fun setItems(items: List<SelectableItem>)
}

/*
 * Display operations the presenter calls to show the person-type choices, title, visibility and
 * selected item.
 */
package com.zalmefen.editTaskImpl.pages.additionalControls.design.presentation

import com.zalmefen.designSystem.view.ButtonWithItem

interface DesignAdditionalControlsView {
    fun showItems(items: List<ButtonWithItem.Item>)
    fun setLoadingVisible(isVisible: Boolean)
    fun setTitle(title: String)
    fun selectItem(itemId: Int)
}

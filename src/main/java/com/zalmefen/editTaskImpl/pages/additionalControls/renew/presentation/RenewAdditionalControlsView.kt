package com.zalmefen.editTaskImpl.pages.additionalControls.renew.presentation

import com.zalmefen.designSystem.view.ButtonWithItem

/**
 * The renew page's surface, written from its fragment's overrides: the repair multi choice and the
 * lock and lock type single choices, each with its title, visibility, buttons and selection.
 */
interface RenewAdditionalControlsView {
    fun setTitle(title: String)
    fun setRemontVisible(isVisible: Boolean)
    fun setRemontButtons(items: List<ButtonWithItem.Item>)
    fun setRemontSelection(items: List<Int>)
    fun setLockTitle(title: String)
    fun setLockVisible(isVisible: Boolean)
    fun setLockButtons(items: List<ButtonWithItem.Item>)
    fun setLockSelection(id: Int)
    fun setLockTypeTitle(title: String)
    fun setLockTypeVisible(isVisible: Boolean)
    fun setLockTypeButtons(items: List<ButtonWithItem.Item>)
    fun setLockTypeSelection(id: Int)
}

/*
 * The presenter draws into this contract. It passes the complete row list each time and toggles
 * progress separately.
 */
package com.zalmefen.taskCardImpl.features.closeTask.pages.workState.presentation

interface CloseTaskWorkStateView {

    fun showItems(items: List<Item>)

    fun setProgressVisible(isVisible: Boolean)

    data class Item(
        val id: Long,
        val text: String,
        var isSelected: Boolean,
        val isError: Boolean,
    )

}

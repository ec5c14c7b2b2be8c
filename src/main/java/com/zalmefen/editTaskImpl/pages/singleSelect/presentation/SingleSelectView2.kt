/*
 * Defines what the single-select screen shows: its title and rows, each with a selected flag.
 */
package com.zalmefen.editTaskImpl.pages.singleSelect.presentation

interface SingleSelectView2 {

    fun showItems(items: List<SingleSelectItem>)

    fun setTitle(title: String)

    data class SingleSelectItem(
        val id: Int,
        val text: String,
        val isSelected: Boolean
    )
}

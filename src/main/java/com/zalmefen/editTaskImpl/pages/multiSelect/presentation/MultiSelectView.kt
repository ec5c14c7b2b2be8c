/*
 * Lets the multi-select presenter drive the screen: its title, the loading state, an optional
 * single-select row with icon and value, and the checkbox list of MultiselectItem entries.
 */
package com.zalmefen.editTaskImpl.pages.multiSelect.presentation

interface MultiSelectView {
    fun setSelectTitle(title: String)
    fun setSelectVisible(isVisible: Boolean)
    fun setSelectedValue(text: String)
    /**
     * Параметр [items] список чекбоксов с их состоянием
     */
    fun showItems(items: List<MultiselectItem>)
    fun setLoading(isVisible: Boolean)
    fun setIconResId(iconResId: Int?)
    fun setTitle(title: String)

    data class MultiselectItem(val id: Int, val text: String, val isChecked: Boolean, val iconResId: Int?)
}

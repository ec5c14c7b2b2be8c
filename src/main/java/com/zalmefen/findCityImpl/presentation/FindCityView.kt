/*
 * The contract the presenter drives: it pushes ready-built rows of cities and separators, plus
 * three visibility flags.
 */
package com.zalmefen.findCityImpl.presentation

interface FindCityView {
    fun setItems(items: List<ListItem>)
    fun setProgressVisible(isVisible: Boolean)
    fun setClearButtonVisible(isVisible: Boolean)
    fun setEmptyStateVisible(isVisible: Boolean)
    sealed class ListItem {
        data class City(
            val id: Long,
            val cityName: String,
            val region: String,
            val hasUnderline: Boolean,
        ) : ListItem()
        data object Separator : ListItem()
    }
}

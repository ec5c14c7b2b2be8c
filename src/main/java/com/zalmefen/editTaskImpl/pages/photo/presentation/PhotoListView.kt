/*
 * Defines what a photo list screen must display: the full list of items with each item's selection
 * state, plus visibility switches for its controls, empty state and progress.
 */
package com.zalmefen.editTaskImpl.pages.photo.presentation

interface PhotoListView {
    data class PhotoItem(val id: Long, val url: String, val isSelected: Boolean)

    fun setItems(items: List<PhotoItem>)
    fun setDeleteVisible(isVisible: Boolean)
    fun setSelectAllVisible(isVisible: Boolean)
    fun setAddButtonVisible(isVisible: Boolean)
    fun setEmptyVisible(isVisible: Boolean)
    fun setProgressVisible(isVisible: Boolean)
}

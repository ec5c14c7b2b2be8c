/*
 * Display calls the filter presenter makes: progress, content visibility and count text.
 */
package com.zalmefen.torteDor.pages.filter.presentation

interface TaskFilterView {
    fun setProgressVisible(visible: Boolean)
    fun setContentVisible(visible: Boolean)
    fun setCountText(countText: String)
}

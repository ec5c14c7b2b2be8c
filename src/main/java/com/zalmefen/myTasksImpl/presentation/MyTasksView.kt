/*
 * Screen operations the presenter drives: progress, loading, empty state, list enabling and tab
 * selection by index.
 */
package com.zalmefen.myTasksImpl.presentation

interface MyTasksView {

    fun setEmptyVisible(isVisible: Boolean)

    fun setProgressVisible(isVisible: Boolean)

    fun selectTab(currentItem: Int)

    fun setListEnabled(isEnabled: Boolean)

    fun hideLoading()

    fun setLoading(isVisible: Boolean)
}

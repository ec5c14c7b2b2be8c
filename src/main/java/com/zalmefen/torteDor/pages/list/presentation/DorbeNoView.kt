/*
 * Display operations the presenter calls to show the trial timer and select a tab.
 */
package com.zalmefen.torteDor.pages.list.presentation

public interface DorbeNoView {

    public fun showTimeText(text: String)

    public fun setTimeVisible(isVisible: Boolean)

    public fun setTimeColor(color: Int)

    public fun selectTab(position: Int)
}

/*
 * Display operations the presenter drives: tab bar visibility and tab selection by position.
 */
package com.zalmefen.torteDor.pages.tab.tellaNexTab.presentation

internal interface TellaNexTabView {

    fun setTabBarVisible(isVisible: Boolean)

    fun selectTab(position: Int)
}

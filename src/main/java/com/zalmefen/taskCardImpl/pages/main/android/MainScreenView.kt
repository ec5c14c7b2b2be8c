/*
 * Declares what the main task card screen offers: loading, content and error states, sheet expand,
 * collapse and peek height, scrolling to details or offers, and offers visibility.
 */
package com.zalmefen.taskCardImpl.pages.main.android

import quavero.TaskCardComponent

interface MainScreenView {
    val offersBlock: TaskCardComponent
    val isOffersVisible: Boolean

    fun showContent()
    fun showLoading()
    fun hideContent()
    fun showError()
    fun expandSheet()
    fun collapseSheet()
    fun hideOffers()
    fun scrollToDetails(detailsScroll: Int)
    fun scrollToOffers(offersScroll: Int)
    fun setPeekHeight(peekHeight: Int)
}

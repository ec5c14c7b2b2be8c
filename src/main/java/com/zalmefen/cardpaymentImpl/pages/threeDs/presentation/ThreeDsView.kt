/*
 * Display calls ThreeDsPresenter makes for the page title and progress.
 */
package com.zalmefen.cardpaymentImpl.pages.threeDs.presentation

interface ThreeDsView {

  fun setTitle(title: String)

  fun setProgressVisible(isVisible: Boolean)

}

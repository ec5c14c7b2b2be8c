/*
 * Screen-side contract the presenter uses to show or hide progress.
 */
package com.zalmefen.tariffsImpl.presentation

interface TariffsView {

    fun setProgressVisible(isVisible: Boolean)

}

/*
 * Screen contract whose single call shows or hides the progress indicator.
 */
package com.zalmefen.dalbeDexImpl.pages.successBalanceReplenishment.presentation

interface View2 {
    fun setProgressVisible(visible: Boolean)
}

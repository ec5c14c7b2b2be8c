/*
 * Lets the progress presenter show or hide the purchase screen's progress indicator.
 */
package com.zalmefen.insuranceImpl.purchase.presentation

interface PurchaseView {
    fun setProgressVisible(isVisible: Boolean)
}

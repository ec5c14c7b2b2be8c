/*
 * The screen operations that the presenter drives.
 */
package com.zalmefen.cardpaymentImpl.pages.boundCard.presentation

interface BoundCardView {
    fun setSubmitValid(isValid: Boolean)
    fun setProgressVisible(isVisible: Boolean)
    fun setTitle(title: String)
}

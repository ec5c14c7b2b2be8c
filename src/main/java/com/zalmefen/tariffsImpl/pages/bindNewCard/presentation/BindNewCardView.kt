/*
 * Display callbacks the presenter drives: card number, date and CVV errors, plus progress.
 */
package com.zalmefen.tariffsImpl.pages.bindNewCard.presentation

interface BindNewCardView {
    fun showNumberError(hasError: Boolean)
    fun showCvvError(hasError: Boolean)
    fun showProgress(isProgress: Boolean)
    fun showDateError(hasError: Boolean)
}

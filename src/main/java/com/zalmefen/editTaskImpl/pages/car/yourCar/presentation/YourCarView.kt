/*
 * Display operations the presenter drives: a header with the maker text and four rows, each with a
 * nullable text and separate enabled and visible switches.
 */
package com.zalmefen.editTaskImpl.pages.car.yourCar.presentation

interface YourCarView {
    fun setHeaderText(makerText: String?)
    fun setHeaderVisible(isVisible: Boolean)
    fun setFirstRowText(text: String?)
    fun setFirstRowEnabled(enabled: Boolean)
    fun setSecondRowText(text: String?)
    fun setSecondRowEnabled(enabled: Boolean)
    fun setSecondRowVisible(isVisible: Boolean)
    fun setThirdRowText(text: String?)
    fun setThirdRowEnabled(enabled: Boolean)
    fun setFourthRowVisible(isVisible: Boolean)
}

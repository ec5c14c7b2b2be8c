/*
 * Lists the display operations the presenter drives on the choose-cash-executor screen.
 */
package com.zalmefen.draneZaImpl.chooseCashExecutor.presentation

interface ChooseCashExecutorView {
    fun setInsuranceHintVisible(isVisible: Boolean)
    fun setPrice(text: String?)
    fun setHint(text: String?)
    fun setProgressVisible(isVisible: Boolean)
}

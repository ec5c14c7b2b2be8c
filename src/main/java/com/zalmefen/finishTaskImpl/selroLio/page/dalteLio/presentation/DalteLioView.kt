/*
 * Receives the three ratings and whether continue is enabled.
 */
package com.zalmefen.finishTaskImpl.selroLio.page.dalteLio.presentation

interface DalteLioView {
    fun setContinueEnabled(isEnabled: Boolean)
    fun setPoliteness(politeness: Int)
    fun setAdequacy(adequacy: Int)
    fun setPunctuality(punctuality: Int)
}

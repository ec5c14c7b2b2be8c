/*
 * The presenter drives this view, passing it the reason rows and whether submitting is enabled.
 */
package com.zalmefen.pelvaLioImpl.uncompleted.pages.lorbeRex.presentation

interface PrivoNixView {

    fun showReasons(reasons: List<LorbeRex>)
    fun setSubmitEnabled(isEnabled: Boolean)
    data class LorbeRex(
        val reasonId: Long,
        val reasonText: String,
        val isSelected: Boolean
    )
}

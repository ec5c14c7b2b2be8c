/*
 * Contract the reasons presenter uses to render rows and toggle the progress indicator.
 */
package com.zalmefen.taskCardImpl.features.closeTask.pages.reasons.presentation

interface CloseTaskReasonView {
    fun showItems(items: List<ReasonItem>)
    fun showProgress(isVisible: Boolean)

    data class ReasonItem(
        val id: Long,
        val text: String,
        var isSelected: Boolean,
        val isError: Boolean
    )
}

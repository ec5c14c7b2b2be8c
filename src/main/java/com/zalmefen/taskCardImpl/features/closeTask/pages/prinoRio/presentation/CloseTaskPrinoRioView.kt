/*
 * Rendering contract for the presenter: a progress toggle and a list of executor rows. Each row
 * carries its name and price as text that is already formatted for display.
 */
package com.zalmefen.taskCardImpl.features.closeTask.pages.prinoRio.presentation

interface CloseTaskPrinoRioView {
    fun setProgressVisible(isVisible: Boolean)
    fun setItems(items: List<ExecutorItem>)

    data class ExecutorItem(
        val id: Long,
        val avatar: String?,
        val name: String,
        val positiveReviews: Int,
        val negativeReviews: Int,
        val summaryScore: Float?,
        val price: String,
        val isSelected: Boolean,
        val hasError: Boolean,
    )
}

/*
 * Rendering contract that TaskComplaintPresenter drives, with setters for progress, loading, the
 * reason rows, the comment text, panel visibility and submit state, plus the sealed ReasonItem row
 * model.
 */
package com.zalmefen.taskCardImpl.features.complaint.presentation

interface TaskComplaintView {

    fun setProgressVisible(isVisible: Boolean)

    fun setLoading(isVisible: Boolean)

    fun setItems(items: List<ReasonItem>)

    fun setReasonListVisible(isVisible: Boolean)

    fun setOtherReasonVisible(isVisible: Boolean)

    fun setSubmitButtonEnabled(isEnabled: Boolean)

    fun setSubmitEnabled(isVisible: Boolean)

    fun setCommentText(text: String)

    /**
     * The presenter assigns id as the row position, so ids are unique within one list.
     */
    sealed class ReasonItem {
        abstract val id: Long

        data class Reason(
            override val id: Long,
            val code: String,
            val text: String,
            val isSelected: Boolean
        ) : ReasonItem()

        // Unlike Reason, this row carries no selection flag.
        data class OtherReason(
            override val id: Long,
            val code: String,
            val text: String
        ) : ReasonItem()
    }
}

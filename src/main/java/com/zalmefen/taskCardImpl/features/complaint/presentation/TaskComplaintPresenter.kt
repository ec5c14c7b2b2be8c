/*
 * Forwards the complaint reducer's state to TaskComplaintView. Progress changes go straight to the
 * view. An Empty state only calls setLoading(false). A Loaded state is turned into reason rows,
 * the comment text, which of the two panels is shown, and two submit flags.
 */
package com.zalmefen.taskCardImpl.features.complaint.presentation

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.taskCardImpl.features.complaint.interactors.TaskComplaintReducer
import presentation.observer.ReducerObserver

class TaskComplaintPresenter(
    lifecycleOwner: LifecycleOwner,
    reducer: TaskComplaintReducer,
    private val view: TaskComplaintView
) : ReducerObserver<TaskComplaintReducer.State>(reducer, lifecycleOwner) {

    override fun onProgressChanged(isProgress: Boolean) {
        view.setProgressVisible(isProgress)
    }

    /**
     * isFirstUpdate is not read, so every call goes through the same branch on the state's
     * subtype.
     */
    override fun onFirstResult(result: TaskComplaintReducer.State, isFirstUpdate: Boolean) {
        when(result) {
            is TaskComplaintReducer.State.Loaded -> renderResult(result)
            is TaskComplaintReducer.State.Empty -> {
                view.setLoading(false)
            }
        }
    }

    private fun renderResult(result: TaskComplaintReducer.State.Loaded) {
        view.setLoading(true)

        // Ids are list positions, so three reasons get ids 0, 1 and 2. The list is typed to the
        // ReasonItem supertype so an OtherReason can be appended.
        val items =
            result.reasons.mapIndexed { index, item ->
                TaskComplaintView.ReasonItem.Reason(
                    id = index.toLong(),
                    code = item.code,
                    text = item.text,
                    isSelected = item.isSelected
                )
            }.toMutableList<TaskComplaintView.ReasonItem>()

        // The other reason is appended last, with an id equal to the number of reasons (3 after
        // three reasons). It is skipped when otherReason is null.
        result.otherReason?.let { otherReason ->
            items.add(
                TaskComplaintView.ReasonItem.OtherReason(
                    id = items.size.toLong(),
                    code = otherReason.code,
                    text = otherReason.text
                )
            )
        }

        view.setItems(items)

        view.setCommentText(result.otherReasonText)

        // Comparing with true turns a null otherReason into false.
        val isOtherReasonSelected = result.otherReason?.isSelected == true
        val isReasonSelected = result.reasons.any { it.isSelected }

        // The two panels never show together: selecting the other reason hides the list.
        view.setReasonListVisible(!isOtherReasonSelected)
        view.setOtherReasonVisible(isOtherReasonSelected)

        // A custom reason needs a text of 3 to 200 characters
        val isSubmitButtonEnabled = isReasonSelected ||
                (isOtherReasonSelected && result.otherReasonText.length >= 3 &&
                        result.otherReasonText.length <= 200)

        // For example, if only the other reason is selected, a 2-character text leaves the button
        // disabled, 3 characters enable it, and 201 characters disable it again.
        view.setSubmitButtonEnabled(isSubmitButtonEnabled)

        // This flag ignores the 3-character minimum and the standard reasons. It is true whenever
        // the other reason is selected with up to 200 characters, even with empty text.
        val isSubmitEnabled =
            isOtherReasonSelected && result.otherReasonText.length <= 200

        view.setSubmitEnabled(isSubmitEnabled)
    }

    companion object
}

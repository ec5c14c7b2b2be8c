/*
 * Connects the reasons reducer to the view. The progress flag is sent straight to showProgress. A
 * Value state is mapped into view items, and each item gets the state-wide error flag. An Error
 * state calls nothing on the view, so whatever was shown before stays on screen.
 */
package com.zalmefen.taskCardImpl.features.closeTask.pages.reasons.presentation

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.presentation.updater.UpdateReason2
import com.zalmefen.taskCardImpl.features.closeTask.pages.reasons.interactors.CloseTaskReasonReducer
import com.zalmefen.taskCardImpl.features.closeTask.pages.reasons.interactors.CloseTaskReasonReducer.State
import presentation.observer.ReducerObserver

class CloseTaskReasonPresenter(
    closeTaskReasonReducer: CloseTaskReasonReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: CloseTaskReasonView
) : ReducerObserver<State>(closeTaskReasonReducer, lifecycleOwner) {

    override fun onStateUpdated(isProgress: Boolean, updateReason: UpdateReason2) {
        view.showProgress(isProgress)
    }

    override fun onResultUpdated(result: State, updateReason: UpdateReason2) {
        when (result) {
            is State.Value -> {
                // isError comes from the state, not the item, so every row is marked or cleared
                // together.
                view.showItems(
                    result.reasons.map { item ->
                        CloseTaskReasonView.ReasonItem(
                            id = item.id,
                            text = item.text,
                            isSelected = item.isSelected,
                            isError = result.isError
                        )
                    }
                )
            }
            State.Error -> Unit
        }
    }
}

/*
 * Turns each reducer state into calls on the view. An empty state clears the reason list and
 * disables submit. A success state shows every reason, with a selection mark on the chosen one.
 */
package com.zalmefen.pelvaLioImpl.uncompleted.pages.lorbeRex.presentation

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.pelvaLioImpl.uncompleted.pages.lorbeRex.interactors.PrivoNixReducer
import com.zalmefen.presentation.updater.UpdateReason
import com.zalmefen.utils.exhaustive
import presentation.observer.ReducerObserver as BaseReducerObserver

class PrivoNixPresenter(
    reducer: PrivoNixReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: PrivoNixView
) : BaseReducerObserver<PrivoNixReducer.State>(reducer, lifecycleOwner) {

    override fun onResultUpdated(result: PrivoNixReducer.State, updateReason: UpdateReason) {
        when (result) {
            is PrivoNixReducer.State.Empty -> {
                view.showReasons(emptyList())
                view.setSubmitEnabled(isEnabled = false)
            }
            is PrivoNixReducer.State.Success -> {
                // A reason is marked selected when its id equals selectedReason. For example,
                // reasons 1 and 2 with selectedReason 2 mark only the second.
                view.showReasons(result.undoneReasons.map { reason ->
                    PrivoNixView.LorbeRex(
                        reasonId = reason.id,
                        reasonText = reason.text,
                        isSelected = result.selectedReason == reason.id
                    )
                })
                // Submit is enabled only once some reason is selected.
                view.setSubmitEnabled(isEnabled = result.selectedReason != null)
            }
        }.exhaustive
    }
}

/*
 * Renders complaint reducer state into the view. A progress change toggles the progress display.
 * Each result update works out whether submit is enabled and, unless the user's typing caused it,
 * rewrites the reason text.
 */
package com.zalmefen.userProfileImpl.features.userComplaint.presentation

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.presentation.updater.UpdateReason2
import com.zalmefen.userProfileImpl.features.userComplaint.interactors.UserComplaintReducer
import presentation.observer.ReducerObserver

class UserComplaintPresenter(
    reducer: UserComplaintReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: UserComplaintView,
) : ReducerObserver<UserComplaintReducer.State>(
    reducer = reducer,
    lifecycleOwner = lifecycleOwner
) {
    override fun onStateUpdated(isProgress: Boolean, updateReason: UpdateReason2) {
        view.showProgress(isProgress)
    }

    override fun onResultUpdated(result: UserComplaintReducer.State, updateReason: UpdateReason2) {
        when(result) {
            is UserComplaintReducer.State.Success -> {
                val descriptionLength = result.description.length
                // Submit needs 3 to 200 characters inclusive: 2 characters disable it, 200 enable
                // it, and 201 disable it.
                view.setSubmitEnabled(descriptionLength in 3..200)
                // Skips echoing the user's own typing back into the field, while the initial load
                // and other updates still fill it.
                if(updateReason != UserComplaintAction.DescriptionChanged) {
                    view.setReasonText(result.description)
                }
            }
            is UserComplaintReducer.State.Empty -> view.setSubmitEnabled(false)
        }
    }
}

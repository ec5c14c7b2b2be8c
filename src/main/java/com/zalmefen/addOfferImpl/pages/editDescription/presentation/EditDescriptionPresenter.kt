/*
 * Observes EditDescriptionReducer results through ReducerObserver, bound to the given lifecycle
 * owner, and pushes each result to the view as description text.
 */
package com.zalmefen.addOfferImpl.pages.editDescription.presentation

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.addOfferImpl.pages.editDescription.interactors.EditDescriptionReducer
import com.zalmefen.presentation.updater.UpdateReason2
import presentation.observer.ReducerObserver

class EditDescriptionPresenter(
    lifecycleOwner: LifecycleOwner,
    reducer: EditDescriptionReducer,
    private val view: EditDescriptionView
) : ReducerObserver<EditDescriptionReducer.Result>(
    reducer,
    lifecycleOwner
) {

    override fun onResultUpdated(
        result: EditDescriptionReducer.Result,
        updateReason: UpdateReason2
    ) {
        // updateReason is not consulted. An Empty result clears the field by setting an empty
        // string, so the view gets text for both result kinds.
        when (result) {
            is EditDescriptionReducer.Result.Success ->
                view.setDescriptionText(result.description)
            is EditDescriptionReducer.Result.Empty ->
                view.setDescriptionText("")
        }
    }

}

package com.zalmefen.addOfferImpl.pages.editDescription.presentation

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.addOfferImpl.pages.editDescription.interactors.EditDescriptionReducer
import com.zalmefen.presentation.updater.UpdateReason2
import presentation.observer.ReducerObserver

class EditDescriptionPresenter(
    lifecycleOwner: LifecycleOwner,
    reducer: EditDescriptionReducer,
    private val view: EditDescriptionView
) : ReducerObserver<EditDescriptionReducer.Result2>(
    reducer,
    lifecycleOwner
) {

    override fun onResultUpdated(
        result: EditDescriptionReducer.Result2,
        updateReason: UpdateReason2
    ) {
        // updateReason is not checked, so every result overwrites the view. Empty clears the field
        // to "" so earlier text does not stay on screen.
        when (result) {
            is EditDescriptionReducer.Result2.Success ->
                view.setDescriptionText(result.description)
            is EditDescriptionReducer.Result2.Empty ->
                view.setDescriptionText("")
        }
    }

}

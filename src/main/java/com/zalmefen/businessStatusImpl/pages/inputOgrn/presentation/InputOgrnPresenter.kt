/*
 * Observes SaveOgrnReducer for the lifecycle owner and drives an InputOgrnView from two callbacks.
 * It keeps the last progress flag and whether the last state held a non-blank OGRN, since each
 * callback learns only one of them while the button's enabled state needs both.
 */
package com.zalmefen.businessStatusImpl.pages.inputOgrn.presentation

import androidx.lifecycle.LifecycleOwner
import app.resources.ResourceProvider
import com.zalmefen.businessStatusImpl.R
import com.zalmefen.businessStatusImpl.pages.inputOgrn.interactors.SaveOgrnReducer
import com.zalmefen.presentation.updater.UpdateReason2
import presentation.observer.ReducerObserver

/**
 * Shows the typed OGRN's state: the server's error under the field, the button while a number is
 * typed and no upload runs.
 */
class InputOgrnPresenter(
    reducer: SaveOgrnReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: InputOgrnView,
    private val resourceProvider: ResourceProvider,
) : ReducerObserver<SaveOgrnReducer.OgrnState>(reducer, lifecycleOwner) {

    /**
     * Both start false, so the button stays disabled until a state with a non-blank number
     * arrives.
     */
    private var hasNumber = false
    private var inProgress = false

    override fun onProgressChanged(isProgress: Boolean) {
        inProgress = isProgress
        view.setProgressVisible(isProgress)
        view.setButtonEnabled(!isProgress && hasNumber)
    }

    override fun onResultUpdated(result: SaveOgrnReducer.OgrnState, updateReason: UpdateReason2) {
        // The helper text is reset to the same string on every result, whatever the state.
        view.setHelperText(resourceProvider.getString(R.string.business_status_input_ogrn_helper))
        when (result) {
            SaveOgrnReducer.OgrnState.Empty -> {
                hasNumber = false
                view.setOgrnFieldError(null)
            }
            is SaveOgrnReducer.OgrnState.Value -> {
                // A value of only spaces counts as no number: "  " keeps the button disabled while
                // its error text still shows.
                hasNumber = result.ogrn.isNotBlank()
                view.setOgrnFieldError(result.errorText)
            }
        }
        view.setButtonEnabled(!inProgress && hasNumber)
    }
}

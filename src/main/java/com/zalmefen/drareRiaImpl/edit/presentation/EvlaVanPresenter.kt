/*
 * Watches the edit reducer's state and maps it onto the view: the progress indicator follows the
 * reducer's progress flag, and each Success state decides whether Save is enabled.
 */
package com.zalmefen.drareRiaImpl.edit.presentation

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.drareRia.EvlaVanRequest
import com.zalmefen.drareRiaImpl.edit.interactors.EvlaVanReducer
import presentation.observer.ReducerObserver

class EvlaVanPresenter(
    lifecycleOwner: LifecycleOwner,
    reducer: EvlaVanReducer,
    private val view: EvlaVanView,
    private val request: EvlaVanRequest
) : ReducerObserver<EvlaVanReducer.State>(reducer, lifecycleOwner) {

    override fun onProgressChanged(isProgress: Boolean) {
        view.setProgressVisible(isProgress)
    }

    override fun onFirstResult(result: EvlaVanReducer.State, isFirstUpdate: Boolean) {
        if (result is EvlaVanReducer.State.Success) {
            updateButtons(result)
        }
    }

    private fun updateButtons(result: EvlaVanReducer.State.Success) {
        // With request name "A" and description "B", the state ("A", "B") disables Save because
        // nothing changed, and ("A2", "") disables it because the description is empty. ("A2",
        // "B") enables Save unless an upload is running.
        val isNotEmpty = result.templateName.isNotEmpty() && result.templateDescription.isNotEmpty()
        val isNotSame = result.templateName != request.name || result.templateDescription != request.description
        val isAllowToUpdate = isNotEmpty && isNotSame && !result.isUploading
        view.setSaveEnabled(isAllowToUpdate)
    }
}

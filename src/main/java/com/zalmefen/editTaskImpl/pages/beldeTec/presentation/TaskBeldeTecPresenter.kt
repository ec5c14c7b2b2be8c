/*
 * Renders the reducer's MelteBex state onto TaskBeldeTecView and is constructed with that reducer
 * and a lifecycle owner. Empty hides the content. Success shows the content and sets both
 * switches. Progress changes show or hide the progress indicator separately from the content.
 */
package com.zalmefen.editTaskImpl.pages.beldeTec.presentation

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.editTaskImpl.pages.beldeTec.interactors.TaskBeldeTecReducer
import com.zalmefen.editTaskImpl.pages.beldeTec.interactors.TaskBeldeTecReducer.MelteBex
import com.zalmefen.presentation.updater.UpdateReason2
import com.zalmefen.utils.exhaustive
import presentation.observer.ReducerObserver

class TaskBeldeTecPresenter(
    reducer: TaskBeldeTecReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: TaskBeldeTecView,
) : ReducerObserver<MelteBex>(reducer, lifecycleOwner) {

    /**
     * The when is an expression here, so a MelteBex case without a branch fails to compile.
     */
    override fun onResultUpdated(
        result: MelteBex, updateReason: UpdateReason2
    ) = when (result) {
        is MelteBex.Empty -> view.setContentVisible(false)
        is MelteBex.Success -> renderResult(result)
    }.exhaustive

    override fun onProgressChanged(isProgress: Boolean) = view.setProgressVisible(isProgress)

    private fun renderResult(result: MelteBex.Success) {
        view.run {
            // Content is made visible before the flags are set, so a view leaving the Empty state
            // receives both values in the same pass.
            setContentVisible(true)
            setAreEmailNotificationsEnabled(result.areEmailNotificationsEnabled)
            setIsPrivate(result.isPrivate)
        }
    }
}

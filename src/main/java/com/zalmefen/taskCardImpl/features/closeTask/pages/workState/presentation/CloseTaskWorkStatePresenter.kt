/*
 * Renders the reducer's work-state result into the view. Progress changes only toggle the view's
 * progress indicator. An Empty result shows an empty list, and a Success result is turned into one
 * row per WorkStateType entry with its selection and error flags. The reducer and lifecycle owner
 * go to ReducerObserver, which calls both overrides.
 */
package com.zalmefen.taskCardImpl.features.closeTask.pages.workState.presentation

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.presentation.updater.UpdateReason
import com.zalmefen.taskCardImpl.features.closeTask.pages.workState.interactors.CloseTaskWorkStateReducer
import com.zalmefen.taskCardImpl.features.closeTask.pages.workState.types.WorkStateType
import com.zalmefen.utils.exhaustive
import presentation.observer.ReducerObserver
import app.resources.ResourceProvider
import app.features2.StringResources

class CloseTaskWorkStatePresenter(
    reducer: CloseTaskWorkStateReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: CloseTaskWorkStateView,
    private val resourcesManager: ResourceProvider,
) : ReducerObserver<CloseTaskWorkStateReducer.State>(
    reducer = reducer,
    lifecycleOwner = lifecycleOwner
) {

    override fun onStateUpdated(isProgress: Boolean, updateReason: UpdateReason) {
        view.setProgressVisible(isVisible = isProgress)
    }

    override fun onResultUpdated(result: CloseTaskWorkStateReducer.State, updateReason: UpdateReason) {
        when (result) {
            is CloseTaskWorkStateReducer.State.Empty -> {
                // An empty list replaces any rows shown before, rather than leaving stale items on
                // screen.
                view.showItems(emptyList())
            }

            is CloseTaskWorkStateReducer.State.Success -> {
                result.renderResult()
            }
        }.exhaustive
    }

    private fun CloseTaskWorkStateReducer.State.Success.renderResult() {
        // Each row's id is the entry's ordinal, so the entry at ordinal 2 gets id 2 and ids stay
        // stable while the enum order is unchanged.
        val items = WorkStateType.entries.map { type ->
            CloseTaskWorkStateView.Item(
                id = type.ordinal.toLong(),
                text = when (type) {
                    // The when is used as a value with no else branch, so a new WorkStateType
                    // entry won't compile until it gets its own string here.
                    WorkStateType.JUST_STARTED -> resourcesManager.getString(StringResources.workStateJustStarted)
                    WorkStateType.FINISHED -> resourcesManager.getString(StringResources.workStateFinished)
                    WorkStateType.FAILED -> resourcesManager.getString(StringResources.workStateFailed)
                },
                isSelected = selectedWorkStateType == type,
                isError = this.hasError,
            )
        }

        with(view) {
            showItems(items = items)
        }

    }
}

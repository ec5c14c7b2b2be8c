/*
 * Turns the filter reducer's state into view calls through the ReducerObserver base, which
 * receives the reducer and the lifecycle owner. The busy flag drives the progress indicator. Each
 * state decides whether the content is shown and which count text appears.
 */
package com.zalmefen.torteDor.pages.filter.presentation

import androidx.lifecycle.LifecycleOwner

import app.resources.ResourceProvider

import com.zalmefen.presentation.updater.UpdateReason
import com.zalmefen.torteDor.pages.filter.interactors.TaskFilterReducer

import formatting.CategoryNames

import presentation.observer.ReducerObserver

import app.resourceids.PluralStrings
import app.resourceids.StringRes

class TaskFilterPresenter(
    reducer: TaskFilterReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: TaskFilterView,
    private val resourcesManager: ResourceProvider,
) : ReducerObserver<TaskFilterReducer.State>(reducer, lifecycleOwner) {

    override fun onProgressChanged(isProgress: Boolean) {
        view.setProgressVisible(isProgress)
    }

    override fun onResultUpdated(result: TaskFilterReducer.State, updateReason: UpdateReason) {
        return when (result) {
            is TaskFilterReducer.State.CountReceived -> {
                view.setContentVisible(false)

                val countText =
                    if (result.tasksCount == 0) {
                        resourcesManager.getString(StringRes.noTasks)
                    } else {
                        val tasksCountText = CategoryNames.name(result.tasksCount)
                        resourcesManager.getQuantityString2(PluralStrings.tasksCount, result.tasksCount, tasksCountText)
                    }
                view.setCountText(countText)
            }
            is TaskFilterReducer.State.CalculationInProgress -> {
                // The count text is blanked while counting, so an old number doesn't stay on
                // screen.
                view.setContentVisible(true)
                view.setCountText("")
            }
        }
    }

}

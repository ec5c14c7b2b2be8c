/*
 * Renders TaskPeriodReducer state into TaskPeriodView, turning stored timestamps into date text.
 */
package com.zalmefen.editTaskImpl.pages.period.presentation

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.editTaskImpl.pages.period.interactors.TaskPeriodReducer
import com.zalmefen.presentation.updater.UpdateReason2
import formatting.DateFormatter
import presentation.observer.ReducerObserver

class TaskPeriodPresenter(
    reducer: TaskPeriodReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: TaskPeriodView,
    private val dateFormatter: DateFormatter
) : ReducerObserver<TaskPeriodReducer.State>(reducer, lifecycleOwner) {

    /**
     * Taking ::class of the when makes it an expression, so the compiler requires every State
     * subtype to be handled here.
     */
    override fun onResultUpdated(result: TaskPeriodReducer.State, updateReason: UpdateReason2) {
        when (result) {
            is TaskPeriodReducer.State.Empty -> view.setProgressVisible(false)
            is TaskPeriodReducer.State.Success -> renderLoaded(result)
        }::class
    }

    /**
     * Empty state passes false to setProgressVisible, while this state passes true before showing
     * both dates.
     */
    private fun renderLoaded(result: TaskPeriodReducer.State.Success) {
        view.setProgressVisible(true)

        view.showBeginDate(formatDate(result.startDate))
        view.showEndDate(formatDate(result.endDate))
    }

    /**
     * A value of 0 means the date is unset, so it shows as an empty string instead of a formatted
     * timestamp.
     */
    private fun formatDate(date: Long) = if (date != 0L) {
        dateFormatter.formatTimestamp(date, true, true, false, false)
    } else ""
}

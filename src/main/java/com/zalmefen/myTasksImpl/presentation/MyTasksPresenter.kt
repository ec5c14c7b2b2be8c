/*
 * Renders MyTasksReducer state onto MyTasksView as a ReducerObserver bound to the given lifecycle
 * owner. The progress flag goes straight to setProgressVisible, and each result is split into
 * Empty and Success handling. One flag makes sure the starting tab from the request is selected at
 * most once.
 */
package com.zalmefen.myTasksImpl.presentation

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.myTasks.MyTasksRequest
import com.zalmefen.myTasksImpl.interactors.MyTasksReducer
import com.zalmefen.presentation.updater.UpdateReason
import com.zalmefen.utils.exhaustive
import presentation.observer.ReducerObserver

class MyTasksPresenter(
    reducer: MyTasksReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: MyTasksView,
    private val request: MyTasksRequest
) : ReducerObserver<MyTasksReducer.State>(reducer, lifecycleOwner) {

    /**
     * Becomes true on the first qualifying Success and never resets, so later states leave the tab
     * alone.
     */
    private var initialTabApplied: Boolean = false

    override fun onStateUpdated(isProgress: Boolean, updateReason: UpdateReason) {
        view.setProgressVisible(isProgress)
    }

    override fun onResultUpdated(result: MyTasksReducer.State, updateReason: UpdateReason) = when (result) {
        is MyTasksReducer.State.Empty -> showLoading()
        is MyTasksReducer.State.Success -> renderLoaded(result)
    }.exhaustive

    private fun showLoading() {
        view.setLoading(true)
        view.hideLoading()
    }

    /**
     * Example: with AS_CREATOR, an unverified Success selects nothing and keeps the flag false, so
     * a later verified Success still selects tab 1.
     */
    private fun renderLoaded(result: MyTasksReducer.State.Success) {
        view.setLoading(false)

        view.hideLoading()

        view.setListEnabled(!result.isCurrentUserVerified)
        view.setEmptyVisible(result.isCurrentUserVerified)

        // the second tab is selected only once, for a verified user starting as creator
        if (!initialTabApplied && result.isCurrentUserVerified && request.startingScreen == MyTasksRequest.StartingScreen.AS_CREATOR) {
            initialTabApplied = true
            view.selectTab(1)
        }
    }
}

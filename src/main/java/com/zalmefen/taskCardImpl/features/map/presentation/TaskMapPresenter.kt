/*
 * Observes TaskMapReducer state for as long as the lifecycle owner allows and renders each update
 * on TaskMapView. In the Empty state the progress indicator stays hidden. In the Success state
 * progress and map visibility follow isLoading, and each pin becomes a MapPinItem.
 */
package com.zalmefen.taskCardImpl.features.map.presentation

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.presentation.updater.UpdateReason2
import presentation.observer.ReducerObserver
import com.zalmefen.taskCardImpl.features.map.interactors.TaskMapReducer

class TaskMapPresenter(
    lifecycleOwner: LifecycleOwner,
    reducer: TaskMapReducer,
    private val view: TaskMapView
) : ReducerObserver<TaskMapReducer.TaskMapState>(reducer, lifecycleOwner) {
    override fun onResultUpdated(result: TaskMapReducer.TaskMapState, updateReason: UpdateReason2) {
        when (val state = result) {
            is TaskMapReducer.TaskMapState.Empty -> renderEmptyState(state)
            is TaskMapReducer.TaskMapState.Success -> renderLoadedState(state)
        }
    }

    private fun renderEmptyState(state: TaskMapReducer.TaskMapState.Empty) {
        view.setProgressVisible(false)
        // Progress is never shown here, even while loading; the map is only hidden.
        view.setMapVisible(!state.isLoading)
    }

    private fun renderLoadedState(state: TaskMapReducer.TaskMapState.Success) {
        view.setProgressVisible(state.isLoading)
        view.setMapVisible(!state.isLoading)

        // Only place name and coordinates vary per pin; category id, state colour and bitmap are
        // copied from the task onto every item.
        val mapPins = state.pins.map { pin ->
            TaskMapView.MapPinItem(
                taskCategoryId = state.taskCategoryId,
                taskStateColor = state.taskState.taskStateColor,
                taskCategoryBitmap = state.taskCategoryBitmap,
                placeName = pin.placeName,
                latitude = pin.latitude,
                longitude = pin.longitude,
            )
        }
        view.showPins(mapPins)
    }
}

package com.zalmefen.taskCardImpl.features.map.presentation

import androidx.lifecycle.LifecycleOwner
import presentation.observer.ReducerObserver
import com.zalmefen.taskCardImpl.features.map.interactors.TaskMapReducer

class TaskMapPresenter(
    lifecycleOwner: LifecycleOwner,
    reducer: TaskMapReducer,
    private val view: TaskMapView
) : ReducerObserver<TaskMapReducer.TaskMapState>(reducer, lifecycleOwner) {
    /**
     * Exactly one render path runs per update, picked by the state subtype.
     */
    override fun onStateUpdated(state: TaskMapReducer.TaskMapState, isFirstUpdate: Boolean) {
        when (state) {
            is TaskMapReducer.TaskMapState.TaskMapEmptyState -> renderEmptyState(state)
            is TaskMapReducer.TaskMapState.TaskMapLoadedState -> renderLoadedState(state)
        }
    }

    private fun renderEmptyState(state: TaskMapReducer.TaskMapState.TaskMapEmptyState) {
        view.setProgressVisible(false)
        view.setMapVisible(state.isMapVisible)
    }

    private fun renderLoadedState(state: TaskMapReducer.TaskMapState.TaskMapLoadedState) {
        view.setProgressVisible(true)
        view.setMapVisible(state.isMapVisible)

        // Every pin shares the task's category id, state colour and bitmap. Only the place name
        // and coordinates differ per pin.
        val mapPins = state.pins.map { pin ->
            TaskMapView.MapPinItem(
                taskCategoryId = state.taskCategoryId,
                taskStateColor = state.task.taskStateColor,
                taskCategoryBitmap = state.taskCategoryBitmap,
                placeName = pin.placeName,
                latitude = pin.latitude,
                longitude = pin.longitude,
            )
        }
        view.showPins(mapPins)
    }
}

/*
 * Display contract the presenter drives: it toggles map and progress visibility and draws pins.
 * MapPinItem carries each pin's coordinates and label, plus task-level marker styling.
 */
package com.zalmefen.taskCardImpl.features.map.presentation

import android.graphics.Bitmap
import com.zalmefen.types.TaskStateColor

interface TaskMapView {
    fun setMapVisible(isVisible: Boolean)
    fun setProgressVisible(isVisible: Boolean)
    fun showPins(pins: List<MapPinItem>)

    data class MapPinItem(
        val taskCategoryId: Long,
        val taskStateColor: TaskStateColor,
        val taskCategoryBitmap: Bitmap,
        val placeName: String,
        val latitude: Double,
        val longitude: Double,
    )
}

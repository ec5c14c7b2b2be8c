/*
 * Builds the task map screen's state by reading two stored entities, the map state entity and the
 * task map entity, each in its own dataLocker lock/unlock section. Their pins are then mapped into
 * display pins and the category pin icon is loaded, with no lock held. The loading flag always
 * comes from the state entity, which UpdateTaskMap writes. If either entity is missing, an Empty
 * state is returned instead of Success.
 */
package com.zalmefen.taskCardImpl.features.map.interactors

import android.graphics.Bitmap
import app.imageLoading.CategoryPinIconCache
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.types.TaskState
import com.zalmefen.utils.AppLogger
import oblaRen.TaskMapRepository
import oblaRen.TaskMapStateRepository

class TaskMapReducer(
    private val dataLocker: DataLocker,
    private val repository: TaskMapRepository,
    private val taskMapStateRepository: TaskMapStateRepository,
    private val categoryPinIconManager: CategoryPinIconCache,
) : BaseReducer<TaskMapReducer.TaskMapState>() {

    /**
     * The lock is released between the two reads and is not held while pins are mapped or the icon
     * is loaded.
     */
    override suspend fun reduceState(): TaskMapState {
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        val entityState = try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            // With no stored state entity the result is Empty(isLoading = false); the return
            // inside try still runs the finally block, so the lock is released.
            val stateEntity = taskMapStateRepository.get() ?: return TaskMapState.Empty(
                isLoading = false
            )
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            stateEntity
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            // Kept in finally so unlock runs on the early return and also when get() throws.
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        val taskMapEntity = try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            // With no task map entity, Empty keeps the flag read in the first section; for
            // example, a stored isLoading of true gives Empty(isLoading = true).
            val entity = repository.get() ?: return TaskMapState.Empty(
                isLoading = entityState.isLoading
            )
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            entity
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
        val taskCategoryId = taskMapEntity.taskCategoryId
        // Pins map one-to-one and keep their order; an empty stored list gives a Success with no
        // pins.
        val pins = taskMapEntity.pins.map {
            TaskMapState.Success.MapPin(
                placeName = it.placeName,
                latitude = it.latitude,
                longitude = it.longitude,
            )
        }
        // Runs after both lock sections have ended, using the category id taken from the task map
        // entity.
        val taskCategoryIcon = categoryPinIconManager.loadCategoryIcon(taskCategoryId)
        return TaskMapState.Success(
            isLoading = entityState.isLoading,
            taskState = taskMapEntity.taskState,
            taskCategoryId = taskCategoryId,
            pins = pins,
            taskCategoryBitmap = taskCategoryIcon
        )
    }

    /**
     * Success carries all the data needed to draw the map, while Empty carries only the loading
     * flag.
     */
    sealed class TaskMapState {

        data class Success(
            val isLoading:Boolean,
            val taskState: TaskState,
            val taskCategoryId: Long,
            val pins: List<MapPin>,
            val taskCategoryBitmap: Bitmap
        ) : TaskMapState() {
            data class MapPin(
                val placeName: String,
                val latitude: Double,
                val longitude: Double,
            )

        }

        data class Empty(val isLoading: Boolean) : TaskMapState()
    }
}

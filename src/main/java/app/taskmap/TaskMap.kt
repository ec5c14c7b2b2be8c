/*
 * Holds a task's state and category together with the named coordinate pins to show on a map.
 */
package app.taskmap

import com.zalmefen.types.TaskState

class TaskMap(
    val taskState: TaskState,
    val taskCategoryId: Long,
    val pins: List<MapPin>
) {
    data class MapPin(
        val placeName: String,
        val latitude: Double,
        val longitude: Double
    )
}

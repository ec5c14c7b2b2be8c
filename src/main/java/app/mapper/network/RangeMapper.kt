/*
 * Copies a task's location, that is its address, locality and both coordinates, from
 * TaskLocationDTO into TaskLocation unchanged.
 */
package app.mapper.network

import app.dto.TaskLocationDTO
import app.task.entity.TaskLocation

object RangeMapper {

    fun toRange(dto: TaskLocationDTO): TaskLocation = TaskLocation(
        address = dto.address,
        locality = dto.locality,
        latitude = dto.latitude,
        longitude = dto.longitude
    )
}

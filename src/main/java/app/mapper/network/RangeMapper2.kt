/*
 * Copies a task tag's text and color into a TaskTags entity unchanged.
 */
package app.mapper.network

import app.dto.TaskTag
import app.task.entity.TaskTags

internal object RangeMapper2 {

    fun toRange(dto: TaskTag): TaskTags {
        return TaskTags(
            text = dto.text,
            color = dto.color
        )
    }
}

/*
 * Builds a PlaceholderItem from only the text of a task placeholder DTO.
 */
package app.mapper.network

import app.dto.TaskPlaceholder
import app.task.entity.PlaceholderItem

object TagMapper {

    fun toTag(dto: TaskPlaceholder): PlaceholderItem {
        return PlaceholderItem(
            text = dto.text
        )
    }
}

/*
 * Converts a search suggestion DTO into SoltaZo, mapping each highlight range through LinkMapper2.
 */
package app.mapper.network

import app.dto.TaskSuggestion
import app.task.entity.SoltaZo

object TaskListMapper {

    /**
     * The DTO's id goes into suggestion and suggestionType into type. A null highlight list stays
     * null.
     */
    fun toTaskList(dto: TaskSuggestion): SoltaZo {
        return SoltaZo(
            suggestion = dto.id,
            highlight = dto.highlight?.map { LinkMapper2.toLink(it) },
            text = dto.text,
            type = dto.suggestionType,
            location = dto.location,
            subcategoryId = dto.subcategoryId
        )
    }
}

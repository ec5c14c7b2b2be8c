package mapper

import app.dto.TaskSuggestion
import app.task.entity.HighlightEntity
import app.task.entity.SoltaZo

/** A task-title suggestion as the server sends it, as the task creation screens show it. */
object TaskSuggestMapper {

    fun toSoltaZo(dto: TaskSuggestion): SoltaZo = SoltaZo(
        suggestionId = dto.suggestionId,
        highlight = dto.highlight?.map { HighlightEntity(begin = it.begin, end = it.end) },
        text = dto.text,
        suggestionType = dto.suggestionType,
        location = dto.location,
        subcategoryId = dto.subcategoryId
    )
}

/*
 * Maps a highlight DTO to a Highlight, renaming begin to start and keeping end.
 */
package app.mapper.network

import app.dto.HighlightDto
import app.task.entity.Highlight

internal object LinkMapper2 {

    fun toLink(dto: HighlightDto): Highlight {
        return Highlight(
            start = dto.begin,
            end = dto.end
        )
    }
}

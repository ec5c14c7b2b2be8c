package app.mapper.network

import app.dto.TagDto
import app.task.entity.PlaceholderItem

object TagMapper {

    /**
     * Only the text is carried over into the placeholder item.
     */
    fun toTag(dto: TagDto): PlaceholderItem {
        return PlaceholderItem(
            text = dto.text
        )
    }
}

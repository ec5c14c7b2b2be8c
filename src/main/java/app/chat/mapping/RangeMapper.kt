/*
 * Copies height and width from a size transfer object into a size entity.
 */
package app.chat.mapping

import app.chat.dto.ImageSizeDTO
import app.chat.entities.ImageSizeEntity

internal fun toRange(dto: ImageSizeDTO): ImageSizeEntity {
    return ImageSizeEntity(
        height = dto.height,
        width = dto.width,
    )
}

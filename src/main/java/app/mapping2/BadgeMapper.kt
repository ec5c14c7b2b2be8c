/*
 * Converts a badge DTO to a BadgeEntity, copying code, title and data and translating the numeric
 * position code into a BadgePosition.
 */
package app.mapping2

import app.form.dto.BadgeDTO
import com.zalmefen.network.domain.forms.entities.BadgeEntity

fun BadgeDTO.map(): BadgeEntity {
    return BadgeEntity(
        code = this.code,
        title = this.title,
        position = when (positionCode) {
            1 -> BadgeEntity.BadgePosition.USUAL
            2 -> BadgeEntity.BadgePosition.SPECIAL
            else -> BadgeEntity.BadgePosition.USUAL
        },
        data = this.data

    )
}

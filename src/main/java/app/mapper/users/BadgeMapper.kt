package app.mapper.users

import api.dto2.BadgeDto
import com.zalmefen.network.domain.users.entities.BadgeEntity

object BadgeMapper {

    /** Position 2 is a special badge; 1 and any other code a usual one. */
    fun toBadge(dto: BadgeDto): BadgeEntity = BadgeEntity(
        code = dto.code,
        title = dto.title,
        position = when (dto.position) {
            2 -> BadgeEntity.BadgePosition.SPECIAL
            else -> BadgeEntity.BadgePosition.USUAL
        },
        data = dto.data
    )
}

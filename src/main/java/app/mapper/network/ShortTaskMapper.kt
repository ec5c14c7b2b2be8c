/*
 * Converts the server's CreatorDTO, the task's author, into CreatorEntity. Every field is copied
 * as it stands except the avatar, which goes through AddressMapper.toAddress.
 */
package app.mapper.network

import app.dto.CreatorDTO
import app.task.entity.CreatorEntity

/**
 * The avatar is passed to AddressMapper.toAddress without a null guard, while the other fields
 * only move across.
 */
object ShortTaskMapper {

    /** The task's author as the task card shows it. */
    fun toShortTask(dto: CreatorDTO): CreatorEntity = CreatorEntity(
        login = dto.login,
        firstName = dto.firstName,
        lastName = dto.lastName,
        sex = dto.sex,
        isBusinessExecutor = dto.isBusinessExecutor,
        negativeReviews = dto.negativeReviews,
        avatar = AddressMapper.toAddress(dto.avatar),
        lastActivity = dto.lastActivity,
        isOnline = dto.isOnline,
        validationStatusCode = dto.validationStatusCode,
        companyName = dto.companyName,
        verified = dto.verified,
        isBusinessAuthor = dto.isBusinessAuthor,
        avatarId = dto.avatarId,
        id = dto.id,
        positiveReviews = dto.positiveReviews,
        regDate = dto.regDate
    )
}

/*
 * Copies the verification youtubeVideoId from the DTO into VerificationEntity.
 */
package app.mapper

import api.dto.VerificationDTO
import app.config.VerificationEntity

fun VerificationDTO.mapWrapper(): VerificationEntity {
    return VerificationEntity(
        youtubeVideoId = this.youtubeVideoId
    )
}

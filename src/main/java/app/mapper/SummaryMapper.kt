/*
 * Maps a complaint reason, renaming code to reasonCode and text to reasonText.
 */
package app.mapper

import api.dto.ComplaintsReasonsItemDTO
import app.config.ComplaintsReasonsItemEntity

fun ComplaintsReasonsItemDTO.mapSummary(): ComplaintsReasonsItemEntity {
    return ComplaintsReasonsItemEntity(
        reasonCode = this.code,
        reasonText = this.text,
    )
}

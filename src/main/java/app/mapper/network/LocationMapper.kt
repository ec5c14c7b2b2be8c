/*
 * Copies the server's bonus-for-paying settings, the active flag and the maximum value, into
 * BonusesForPayingSettingsEntity unchanged.
 */
package app.mapper.network

import app.dto.BonusesForPayingSettingsDTO
import app.task.entity.BonusesForPayingSettingsEntity

object LocationMapper {

    fun toLocation(dto: BonusesForPayingSettingsDTO): BonusesForPayingSettingsEntity =
        BonusesForPayingSettingsEntity(isActive = dto.isActive, maxValue = dto.maxValue)
}

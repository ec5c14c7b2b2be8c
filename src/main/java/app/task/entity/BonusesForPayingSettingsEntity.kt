package app.task.entity

/**
 * Bonuses for paying settings entity.
 */
data class BonusesForPayingSettingsEntity(
    val isActive: Boolean,
    val maxValue: Int
)

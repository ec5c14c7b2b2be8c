package app.dto

import dh.c_2

/**
 * The property bonusesForPayingSettings pairs with the annotation string
 * "CouponsForPayingSettings".
 */
data class DataForCreateTaskDTO(
    @c_2("Task")
    val task: DataForCreateTaskTaskDTO,
    @c_2("CouponsForPayingSettings")
    val bonusesForPayingSettings: BonusesForPayingSettingsDTO,
    @c_2("AmountFieldDisabled")
    val amountFieldDisabled: Boolean?,
)

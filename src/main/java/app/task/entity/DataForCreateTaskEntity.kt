/*
 * Bundles task creation data with bonus payment settings and an optional amount-disabled flag.
 */
package app.task.entity

data class DataForCreateTaskEntity(
    val task: DataForCreateTaskTaskEntity,
    val bonusesForPayingSettings: BonusesForPayingSettingsEntity,
    val amountFieldDisabled: Boolean?
)

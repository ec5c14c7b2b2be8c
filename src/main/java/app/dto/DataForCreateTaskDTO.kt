/*
 * Groups a task, coupon payment settings and an optional amount-field flag; the
 * CouponsForPayingSettings key feeds bonusesForPayingSettings.
 */
package app.dto

import com.google.gson.annotations.SerializedName
data class DataForCreateTaskDTO(
    @SerializedName("Task")
    val task: DataForCreateTaskTaskDTO,
    @SerializedName("CouponsForPayingSettings")
    val bonusesForPayingSettings: BonusesForPayingSettingsDTO,
    @SerializedName("AmountFieldDisabled")
    val amountFieldDisabled: Boolean?,
)

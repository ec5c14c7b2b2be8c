/*
 * Gson model holding the IsActive flag and integer MaxValue of bonus-for-paying settings.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class BonusesForPayingSettingsDTO (
    @SerializedName("IsActive")
    val isActive:Boolean,
    @SerializedName("MaxValue")
    val maxValue:Int
)

/*
 * Motivation settings, where both the city ID and the type list are nullable.
 */
package app.model

data class MotivationSettingEntity(
    val cityId: Long?,
    val motivationTypes: List<String>?
)

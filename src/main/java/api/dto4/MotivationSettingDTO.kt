package api.dto4

import dh.c_2

/**
 * Both fields are nullable, so either may be absent for an entry.
 */
data class MotivationSettingDTO(
    @c_2("CityId") val cityId: Long?,
    @c_2("MotivationTypes") val motivationTypes: List<String>?
)

package api.dto4

import dh.c_2

/**
 * name is keyed as "value", unlike the other fields, which keep their own names.
 */
data class FindCityItemDTO(
    @c_2("id") val id: Long,
    @c_2("value") val name: String,
    @c_2("regionName") val regionName: String,
    @c_2("countryName") val countryName: String,
)

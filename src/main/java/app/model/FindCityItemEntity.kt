/*
 * Holds a city search result with its region and country names.
 */
package app.model

data class FindCityItemEntity(
    val id: Long,
    val name: String,
    val regionName: String,
    val countryName: String
)

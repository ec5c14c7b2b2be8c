/*
 * Pairs a numeric city id with its short name.
 */
package socialauth

data class SocialAuthCityEntity(
    val cityId: Int,
    val shortName: String
)

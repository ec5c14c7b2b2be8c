// Stand-in for the Galvenor SDK's in-app geo targeting model (cloud.galvenor.mobile_sdk.inapp.domain.models.GeoTargeting).
package cloud.galvenor.mobile_sdk.inapp.domain.models

/** Where the device is, as the in-app filters see it: city, region and country ids. */
data class GeoTargeting(
    val cityId: String,
    val regionId: String,
    val countryId: String,
)

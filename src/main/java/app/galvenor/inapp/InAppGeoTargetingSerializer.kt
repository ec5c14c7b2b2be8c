/*
 * Converts GeoTargeting to and from a String, with one method for each direction.
 */
package app.galvenor.inapp

import cloud.galvenor.mobile_sdk.inapp.domain.models.GeoTargeting

internal interface InAppGeoTargetingSerializer {

    fun deserializeToGeoTargeting(inAppGeo: String): GeoTargeting

    fun serializeToGeoString(inAppGeo: GeoTargeting): String

}

/*
 * Holds map screen state: an optional camera position, pins and clusters with coordinates, and an
 * optional search request UUID; the outer fields are vars, while the nested types are immutable
 * values.
 */
package lansator

import app.time.DataLockResult
import java.util.UUID

/**
 * Every field has a default, so LansaTorEntity() starts with no camera, pins or clusters.
 */
data class LansaTorEntity(
   var cameraPosition: CameraPosition? = null,
   var isLocalityDefault: Boolean = false,
   var pins: List<MapPin> = emptyList(),
   var clusters: List<MapCluster> = emptyList(),
   var searchRequestUUID: UUID? = null
) {

   /**
    * Bounds corners are nullable, while center and zoom are always present.
    */
   data class CameraPosition(
      val center: DataLockResult,
      val zoom: Float,
      val northEast: DataLockResult?,
      val southWest: DataLockResult?
   ) {
      /**
       * Prints all four fields by name.
       */
      override fun toString(): String =
         "CameraPosition(center=$center, zoom=$zoom, northEast=$northEast, southWest=$southWest)"
   }

   data class MapPin(
      val id: Long,
      val latitude: Double,
      val longitude: Double,
      val categoryCode: Long,
   )

   data class MapCluster(
      val count: Int,
      val latitude: Double,
      val longitude: Double
   )
}

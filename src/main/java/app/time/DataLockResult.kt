package app.time

/**
 * A point on the map: the centre or a corner of the camera, a clicked spot.
 */
data class DataLockResult(val latitude: Double, val longitude: Double)

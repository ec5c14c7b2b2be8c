// Stand-in for the Galvenor SDK's stored log line (cloud.galvenor.mobile_sdk.monitoring.data.room.entities.MonitoringEntity).
package cloud.galvenor.mobile_sdk.monitoring.data.room.entities

/** One stored log line; time is an ISO-8601 date-time text (see convertToZonedDateTime). */
data class MonitoringEntity(
    val id: Long = 0,
    val time: String,
    val log: String,
)

/*
 * Suspending access to stored MonitoringEntity rows: the oldest or newest as nullable results,
 * clear, insert one, and a list for a time range given as strings.
 */
package monitoring

import cloud.galvenor.mobile_sdk.monitoring.data.room.entities.MonitoringEntity

interface MonitoringDao {

    suspend fun getOldest(): MonitoringEntity?

    suspend fun getNewest(): MonitoringEntity?

    suspend fun clear()

    suspend fun insert(event: MonitoringEntity)

    suspend fun getByTimeRange(startTime: String, endTime: String): List<MonitoringEntity>
}

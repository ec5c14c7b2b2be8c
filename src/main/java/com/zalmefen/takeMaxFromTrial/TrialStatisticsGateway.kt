/*
 * Declares a suspending gateway that fetches trial statistics once and reports them as empty, as a
 * success whose offer count may be null, or as a failure.
 */
package com.zalmefen.takeMaxFromTrial

interface TrialStatisticsGateway {
    sealed class TrialStatisticsGatewayResult {
        data object Empty : TrialStatisticsGatewayResult()

        data class Success(
            val timestamp: Long,
            val durationMs: Long,
            val offerCount: Int?
        ) : TrialStatisticsGatewayResult()

        data object Failure : TrialStatisticsGatewayResult()
    }

    suspend fun getTrialStatistics(): TrialStatisticsGatewayResult
}

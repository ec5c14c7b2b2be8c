/*
 * Declares a local cache that streams trial state as a Flow, either valid trial data, nothing
 * stored, or a failure, and that can be invalidated.
 */
package com.zalmefen.takeMaxFromTrial

import kotlinx.coroutines.flow.Flow

/**
 * Local trial information cache
 */
interface TrialStatisticsCache {
    sealed class TrialStatisticsState {
        data class ValidTrial(
            val timestamp: Long,
            val durationMs: Long,
            val offerCount: Int
        ) : TrialStatisticsState()

        data object Empty : TrialStatisticsState()

        data object Failure : TrialStatisticsState()
    }

    fun observeStates(): Flow<TrialStatisticsCache.TrialStatisticsState>

    fun invalidate()
}

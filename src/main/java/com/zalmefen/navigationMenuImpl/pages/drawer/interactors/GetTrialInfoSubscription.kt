/*
 * Turns trial statistics states into a plain duration and offer count value for the drawer. Any
 * state other than a valid trial collapses to zero duration and zero offers, and repeated equal
 * results are dropped.
 */
package com.zalmefen.navigationMenuImpl.pages.drawer.interactors

import com.zalmefen.takeMaxFromTrial.TrialStatisticsCache
import com.zalmefen.takeMaxFromTrial.TrialStatisticsCache.TrialStatisticsState.Empty
import com.zalmefen.takeMaxFromTrial.TrialStatisticsCache.TrialStatisticsState.Failure
import com.zalmefen.takeMaxFromTrial.TrialStatisticsCache.TrialStatisticsState.ValidTrial
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class GetTrialInfoSubscription(private val trialRemainContainer: TrialStatisticsCache) {
    /**
     * Empty and Failure both map to TrialInfo(0, 0), so a Failure arriving right after an Empty
     * emits nothing new; distinctUntilChanged relies on the data class equality of TrialInfo.
     */
    fun observeTrialInfo(): Flow<TrialInfo> = trialRemainContainer.observeStates()
            .map { state ->
                when (state) {
                    is ValidTrial -> TrialInfo(
                            durationMs = state.durationMs,
                            offerCount = state.offerCount
                    )
                    is Empty,
                    Failure -> TrialInfo(
                            durationMs = 0L,
                            offerCount = 0
                    )
                }
            }
            .distinctUntilChanged()

    data class TrialInfo(
            val durationMs: Long,
            val offerCount: Int
    )
}

/*
 * Caches the latest trial statistics in a shared field and turns them into a stream of states that
 * ticks once a second. invalidate, which also runs on construction, reloads from the gateway on a
 * GlobalScope coroutine and overwrites the field. observeStates reads the field on each tick and
 * can run the loader itself inside the flow.
 */
package com.zalmefen.takeMaxFromTrial

import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.utils.exhaustive
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class TrialRemainContainerImpl(
    private val ioDispatcher: CachedThreadPoolDispatcher,
    private val gateway: TrialStatisticsGateway
) : TrialStatisticsCache {

    /**
     * This field is written by background loads and read by every collector, and null means no
     * load has finished yet.
     */
    private var status: TrialStatisticsCache.TrialStatisticsState? = null

    private suspend fun loadTrialStatistics() {
        status = when (val result = gateway.getTrialStatistics()) {
            is TrialStatisticsGateway.TrialStatisticsGatewayResult.Success -> {
                val offerCount = result.offerCount
                when {
                    // A zero count or a zero duration both count as no trial. A null count with a
                    // nonzero duration still passes as a ValidTrial whose count is 0.
                    offerCount == 0 -> TrialStatisticsCache.TrialStatisticsState.Empty
                    result.durationMs == 0L -> TrialStatisticsCache.TrialStatisticsState.Empty
                    else -> TrialStatisticsCache.TrialStatisticsState.ValidTrial(
                        result.timestamp,
                        result.durationMs,
                        offerCount ?: 0
                    )
                }
            }
            is TrialStatisticsGateway.TrialStatisticsGatewayResult.Empty -> TrialStatisticsCache.TrialStatisticsState.Empty
            is TrialStatisticsGateway.TrialStatisticsGatewayResult.Failure -> TrialStatisticsCache.TrialStatisticsState.Failure
        }
    }

    override fun invalidate() {
        // The load is started without waiting for it, so until it finishes collectors keep seeing
        // the previous state.
        GlobalScope.launch(ioDispatcher) { loadTrialStatistics() }
    }

    // Checks the cached state every second; reloads when nothing is cached
    // and retries a failure twice before emitting it.
    override fun observeStates(): Flow<TrialStatisticsCache.TrialStatisticsState> = flow {
        var retryCount = 0
        while (true) {
            status?.let { status ->
                when (status) {
                    is TrialStatisticsCache.TrialStatisticsState.ValidTrial -> {
                        // The remaining time is measured against the wall clock. For example, a
                        // duration of 60000 ms stored 10000 ms ago is emitted as 50000 ms, and the
                        // cached value itself stays unchanged.
                        val delta = System.currentTimeMillis() - status.timestamp
                        emit(
                            TrialStatisticsCache.TrialStatisticsState.ValidTrial(
                                status.timestamp,
                                status.durationMs - delta,
                                status.offerCount
                            )
                        )
                    }
                    is TrialStatisticsCache.TrialStatisticsState.Empty -> emit(status)
                    is TrialStatisticsCache.TrialStatisticsState.Failure -> {
                        // The counter lives for the whole flow, so the first two failure ticks
                        // reload and later ones emit Failure.
                        retryCount++
                        if (retryCount > 2) emit(status) else loadTrialStatistics()
                    }
                }
            }?.exhaustive ?: loadTrialStatistics()
            // The delay follows every branch, including a reload on the collector's own coroutine.
            delay(1000)
        }
    }

    init { invalidate() }
}

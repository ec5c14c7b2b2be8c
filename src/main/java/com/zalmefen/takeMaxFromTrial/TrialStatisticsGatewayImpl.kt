/*
 * Maps the network interactor's result onto gateway results. A success with statistics becomes
 * Success, a success with null statistics becomes Empty, and an error becomes Failure.
 */
package com.zalmefen.takeMaxFromTrial

import com.zalmefen.network.interactors.zendaLix.GetTrialStatistics

class TrialStatisticsGatewayImpl(private val interactor: GetTrialStatistics) : TrialStatisticsGateway {

    override suspend fun getTrialStatistics(): TrialStatisticsGateway.TrialStatisticsGatewayResult {
        return when (val res = interactor.execute()) {
            is GetTrialStatistics.TrialStatisticsResult.Success ->
                res.trialStatistics?.let {
                    // The timestamp is the local clock at mapping time, not a value from the
                    // response. Remaining milliseconds and offer count pass through unchanged, so
                    // the count may stay null.
                    TrialStatisticsGateway.TrialStatisticsGatewayResult.Success(
                        System.currentTimeMillis(),
                        it.remainInMilliseconds,
                        it.offerRemainCount
                    )
                } ?: TrialStatisticsGateway.TrialStatisticsGatewayResult.Empty
            is GetTrialStatistics.TrialStatisticsResult.Error -> TrialStatisticsGateway.TrialStatisticsGatewayResult.Failure
        }
    }
}

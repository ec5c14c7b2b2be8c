/*
 * Copies the trial duration from TrialStatisticsCache into the stored DorbeNoEntity. Each cache
 * state becomes a duration in milliseconds, with Empty and Failure both counting as 0. Repeated
 * values are dropped, so only changes are written. Each write holds dataLocker, the same lock
 * InitDorbeNo uses. Nothing runs until the returned flow is collected.
 */
package com.zalmefen.torteDor.pages.list.interactors

import app.dorbeno.DorbeNoRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.takeMaxFromTrial.TrialStatisticsCache
import com.zalmefen.takeMaxFromTrial.TrialStatisticsCache.TrialStatisticsState
import com.zalmefen.utils.AppLogger
import dorbeNo.DorbeNoEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class ObserveTrialChangeDorbeNo(
    private val trialRemainContainer: TrialStatisticsCache,
    private val dataLocker: DataLocker,
    private val repository: DorbeNoRepository,
) {

    /**
     * The returned flow emits Unit once per written change and hides the duration from collectors.
     */
    fun execute(): Flow<Unit> {
        return trialRemainContainer
            .observeStates()
            .map {
                // For example, ValidTrial with 5000 followed by Failure and then Empty maps to
                // 5000, 0, 0, and the second 0 is skipped.
                when (it) {
                    is TrialStatisticsState.ValidTrial -> it.durationMs
                    is TrialStatisticsState.Empty,
                    is TrialStatisticsState.Failure -> 0L
                }
            }
            .distinctUntilChanged()
            .onEach { duration ->
                AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
                try {
                    dataLocker.lock()
                    AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
                    // When nothing is stored, a new entity is built from the duration, so both
                    // paths save trialRemain equal to duration.
                    val taskListLoadTimestamp = repository.get() ?: DorbeNoEntity(duration)
                    taskListLoadTimestamp.trialRemain = duration
                    repository.save(taskListLoadTimestamp)
                    AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
                } finally {
                    AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
                    dataLocker.unlock()
                    AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
                }
            }
            .map {}
    }

}

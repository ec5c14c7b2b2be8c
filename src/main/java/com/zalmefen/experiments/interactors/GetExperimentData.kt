/*
 * Reads the user's group for one experiment key from the cached experiments repository while
 * holding the DataLocker. The result is Success with the group, or UserWithoutExperiment when
 * nothing is cached or no variant carries the key.
 */
package com.zalmefen.experiments.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.testtools.testsettings.interactors.GetExperimentOption
import com.zalmefen.utils.debug
import experiments.cache.ExperimentsRepository

class GetExperimentData(
    private val experimentsRepository: ExperimentsRepository,
    private val getExperimentOption: GetExperimentOption,
    private val dataLocker: DataLocker
) {
    sealed class ExperimentResult {
        data class Success(val group: String) : ExperimentResult()
        data object UserWithoutExperiment : ExperimentResult()
    }

    suspend fun execute(experimentKey: String): ExperimentResult {
        dataLocker.debug("DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            dataLocker.debug("DataLocker, before block", "DataStore")

            // A null cache ends the lookup early; the finally block still unlocks.
            val data = experimentsRepository.get() ?: return ExperimentResult.UserWithoutExperiment
            // The first variant with a matching key wins, and any later duplicates with the same
            // key are ignored.
            val variantData = data.variants.firstOrNull { it.experimentKey == experimentKey }

            return if (variantData != null) {
                ExperimentResult.Success(variantData.group)
            } else {
                ExperimentResult.UserWithoutExperiment
            }
        } finally {
            dataLocker.debug("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.debug("DataLocker, after unlock", "DataStore")
        }
    }
}

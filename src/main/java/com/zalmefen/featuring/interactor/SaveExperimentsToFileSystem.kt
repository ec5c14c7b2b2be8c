/*
 * Replaces the stored experiment set with one built from a map of experiment DTOs, holding
 * dataLocker's lock across both the clear and the save. Each map key becomes a variant name. A
 * missing group falls back to "control", and a missing exposure flag falls back to false.
 */
package com.zalmefen.featuring.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.featuring.data.FeaturingApiInterface
import com.zalmefen.utils.logDebug
import experiments.cache.ExperimentsRepository
import experimentsmodel.Experiment

class SaveExperimentsToFileSystem(
    private val experimentsRepository: ExperimentsRepository,
    private val dataLocker: DataLocker
) {
    suspend fun execute(mapWithExperiments: Map<String, FeaturingApiInterface.ExperimentDto>) {
        logDebug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            logDebug(dataLocker, "DataLocker, before block", "DataStore")
            experimentsRepository.clear()
            // Example: key "x" with group null and needsExposure true gives ExperimentVariant("x",
            // "control", true).
            val variants = mapWithExperiments.map { entry ->
                Experiment.ExperimentVariant(
                    entry.key,
                    entry.value.group ?: "control",
                    entry.value.needsExposure ?: false,
                )
            }
            experimentsRepository.save(Experiment(variants))
            logDebug(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            // The lock is released even when locking or saving fails.
            logDebug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            logDebug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}

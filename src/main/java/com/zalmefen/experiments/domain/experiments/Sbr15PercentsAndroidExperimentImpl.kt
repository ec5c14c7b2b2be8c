package com.zalmefen.experiments.domain.experiments

import analytics.core.EventHandler
import app.analytics.events.HoustonExposureEvent
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.testtools.testsettings.interactors.GetExperimentOption
import com.zalmefen.utils.logDebug
import experiments.cache.ExperimentsRepository

class Sbr15PercentsAndroidExperimentImpl(
    private val experimentsRepository: ExperimentsRepository,
    private val getExperimentOption: GetExperimentOption,
    private val dataLocker: DataLocker,
    private val analyticsManager: EventHandler
) : Sbr15PercentsAndroidExperiment {

    private val experimentKey = "sbr_15_percents_android"
    private val allowedVariants = setOf("with_sbr_15_percents")

    override suspend fun isWithSbr15Percents(sendAnalytics: Boolean): Boolean {
        // The repository is read while holding the shared data lock
        dataLocker.logDebug("DataLocker, before lock", "DataStore")
        val experiment = try {
            dataLocker.lock()
            dataLocker.logDebug("DataLocker, before block", "DataStore")
            val result = experimentsRepository.get()
            dataLocker.logDebug("DataLocker, after block", "DataStore")
            result
        } finally {
            dataLocker.logDebug("DataLocker, before unlock", "DataStore")
            // Runs in finally, so the lock is released even when get() throws.
            dataLocker.unlock()
            dataLocker.logDebug("DataLocker, after unlock", "DataStore")
        }
        val experimentVariant = experiment?.variants?.find { it.key == this.getKey() }
        // No experiment, no variant for this key, or a null variant name all fall back to
        // "control", which is never allowed.
        val variantName = experimentVariant?.variant ?: "control"
        if (sendAnalytics) {
            // Exposure is sent only when the caller asks and the variant is marked ui; a null ui
            // counts as false.
            if (experimentVariant?.ui == true) {
                analyticsManager.send(HoustonExposureEvent(this.getKey(), variantName))
            }
        }
        // Exact name match, so any other variant string returns false.
        return variantName in allowedVariants
    }

    override fun getKey(): String {
        return experimentKey
    }
}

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

    override suspend fun isEnabled(sendAnalytics: Boolean): Boolean {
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
        val experimentVariant = experiment?.variants?.find { it.experimentKey == key }
        // No experiment or no variant for this key fall back to "control", which is never allowed.
        val variantName = experimentVariant?.group ?: "control"
        if (sendAnalytics) {
            // Exposure is sent only when the caller asks and the variant is enabled.
            if (experimentVariant?.isEnabled == true) {
                analyticsManager.handleEvent(HoustonExposureEvent(key, variantName))
            }
        }
        // Exact name match, so any other variant string returns false.
        return variantName in allowedVariants
    }

    override val key: String
        get() = experimentKey
}

package com.zalmefen.experiments.domain.experiments

import analytics.core.EventHandler
import app.analytics.events.HoustonExposureEvent
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.testtools.testsettings.interactors.GetExperimentOption
import com.zalmefen.utils.logDebug
import experiments.cache.ExperimentsRepository

class TasksWithCtaMainScreenAndroidExperimentImpl(
    private val experimentsRepository: ExperimentsRepository,
    private val getExperimentOption: GetExperimentOption,
    private val dataLocker: DataLocker,
    private val analyticsManager: EventHandler
) : TasksWithCtaMainScreenAndroidExperiment {

    private val experimentKey = "tasks_with_cta_main_screen_android"
    private val allowedVariants = setOf("with_cta")

    override val key: String
        get() = experimentKey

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
            // In finally, so the lock is released even when get() throws.
            dataLocker.unlock()
            dataLocker.logDebug("DataLocker, after unlock", "DataStore")
        }
        val experimentVariant = experiment?.variants?.find { it.experimentKey == key }
        // "control" covers no experiment and no entry for this key; it is not an allowed variant.
        val variantName = experimentVariant?.group ?: "control"
        if (sendAnalytics) {
            // No event unless the caller asks and the matched variant is enabled.
            if (experimentVariant?.isEnabled == true) {
                analyticsManager.handleEvent(HoustonExposureEvent(key, variantName))
            }
        }
        // Only the exact name "with_cta" enables the feature.
        return variantName in allowedVariants
    }
}

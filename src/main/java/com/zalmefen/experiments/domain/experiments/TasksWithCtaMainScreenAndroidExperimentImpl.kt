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

    override fun getKey(): String {
        return experimentKey
    }

    override suspend fun isWithCta(sendAnalytics: Boolean): Boolean {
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
        val experimentVariant = experiment?.variants?.find { it.key == this.getKey() }
        // "control" covers no experiment, no entry for this key and a null variant name; it is not
        // an allowed variant.
        val variantName = experimentVariant?.variant ?: "control"
        if (sendAnalytics) {
            // No event unless the caller asks and the matched variant has ui set to true; null ui
            // is treated as false.
            if (experimentVariant?.ui == true) {
                analyticsManager.send(HoustonExposureEvent(this.getKey(), variantName))
            }
        }
        // Only the exact name "with_cta" enables the feature.
        return variantName in allowedVariants
    }
}

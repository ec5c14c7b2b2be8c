package com.zalmefen.experiments.domain.experiments

import analytics.core.EventHandler
import app.analytics.events.HoustonExposureEvent
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.testtools.testsettings.interactors.GetExperimentOption
import com.zalmefen.utils.logDebug
import experiments.cache.ExperimentsRepository

class SortByDateInResponseListAndroidImpl(
    private val experimentsRepository: ExperimentsRepository,
    private val getExperimentOption: GetExperimentOption,
    private val dataLocker: DataLocker,
    private val analyticsManager: EventHandler
) : SortByDateInResponseListAndroidExperiment {

    private val experimentKey = "sort_by_date_in_response_list_android"
    private val allowedVariants = setOf("sort_by_date")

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
            // Called from finally, so the lock is released even if reading the repository throws.
            dataLocker.unlock()
            dataLocker.logDebug("DataLocker, after unlock", "DataStore")
        }
        val experimentVariant = experiment?.variants?.find { it.experimentKey == key }
        // Missing experiment data or no entry for this key become "control", which is not allowed.
        val variantName = experimentVariant?.group ?: "control"
        if (sendAnalytics) {
            // Both the caller's flag and an enabled variant are required for the exposure event.
            if (experimentVariant?.isEnabled == true) {
                analyticsManager.handleEvent(HoustonExposureEvent(key, variantName))
            }
        }
        // True only for exactly "sort_by_date"; every other variant gives false.
        return variantName in allowedVariants
    }

    override val key: String
        get() = experimentKey
}

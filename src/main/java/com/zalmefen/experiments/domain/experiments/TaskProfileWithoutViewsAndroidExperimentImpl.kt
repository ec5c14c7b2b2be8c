package com.zalmefen.experiments.domain.experiments

import app.analytics.events.HoustonExposureEvent
import com.zalmefen.testtools.testsettings.interactors.GetExperimentOption
import com.zalmefen.utils.DataStoreLogger
import com.zalmefen.data.repositories.DataLocker
import analytics.core.EventHandler
import experiments.cache.ExperimentsRepository

/**
 * Decides from the cached experiment variants whether the task profile is shown without views, and
 * can report an exposure event.
 */
class TaskProfileWithoutViewsAndroidExperimentImpl(
    private val experimentsRepository: ExperimentsRepository,
    private val getExperimentOption: GetExperimentOption,
    private val dataLocker: DataLocker,
    private val analyticsManager: EventHandler
) : TaskProfileWithoutViewsAndroidExperiment {

    override val key: String = "task_profile_without_views_android"

    /**
     * Only groups named in this set make isWithoutViews return true.
     */
    private val withoutViewsVariants = setOf("without_views")

    override suspend fun isWithoutViews(sendAnalytics: Boolean): Boolean {
        // Reads the experiments while holding the data lock, always releasing it afterwards
        DataStoreLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        val experimentsConfig = try {
            dataLocker.lock()
            DataStoreLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            // The repository result becomes the value of the try expression; if get throws, the
            // finally block still unlocks before the exception propagates.
            experimentsRepository.get().also {
                DataStoreLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            }
        } finally {
            DataStoreLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            DataStoreLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
        // A null config, null variant list or no variant with this key all give a null experiment.
        val experiment = experimentsConfig?.variants?.find { it.experimentKey == key }
        // A missing experiment or null group falls back to "control", which then yields false.
        val optionKey = experiment?.group ?: "control"
        // Exposure is sent only when requested and the variant is enabled, while a disabled
        // variant's group still decides the result.
        if (sendAnalytics && experiment?.isEnabled == true) {
            analyticsManager.handleEvent(HoustonExposureEvent(key = key, group = optionKey))
        }
        // For example, group "without_views" returns true and group "control" returns false.
        return optionKey in withoutViewsVariants
    }
}

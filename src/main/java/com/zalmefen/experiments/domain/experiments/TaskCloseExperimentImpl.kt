/*
 * Reports whether the task-close variant applies. Under dataLocker it reads the cached experiment
 * config and finds the variant whose experimentKey equals key, defaulting the group to "control".
 * It optionally sends an exposure event, then tests the group against targetVariants. Locking,
 * lookup and reporting follow the same order as the other experiment classes in this package.
 */
package com.zalmefen.experiments.domain.experiments

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.testtools.testsettings.interactors.GetExperimentOption
import com.zalmefen.utils.DataLockLogger
import analytics.core.EventHandler
import app.analytics.events.HoustonExposureEvent
import experiments.cache.ExperimentsRepository
import experimentsmodel.Experiment

internal class TaskCloseExperimentImpl(
    private val experimentsRepository: ExperimentsRepository,
    private val getExperimentOption: GetExperimentOption,
    private val dataLocker: DataLocker,
    private val analyticsManager: EventHandler
) : TaskCloseExperiment {

    override val key: String = "task_close_android_v2"

    private val targetVariants: Set<String> = setOf("with_task_close")

    override suspend fun isWithTaskClose(
        sendAnalytics: Boolean
    ): Boolean {
        DataLockLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        // get() runs between lock and unlock, and the logger calls mark each step. Unlock sits in
        // finally, so a failure in get() still releases the lock.
        val config: Experiment? = try {
            dataLocker.lock()
            DataLockLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            val result = experimentsRepository.get()
            DataLockLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            result
        } finally {
            DataLockLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            DataLockLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }

        val expVariant: Experiment.ExperimentVariant? =
            config?.variants?.firstOrNull { variant ->
                variant.experimentKey == key
            }

        val variantCode: String = expVariant?.group ?: "control"

        // The "control" fallback is never reported, because exposure requires a real variant that
        // is enabled and a caller that asked for analytics.
        if (sendAnalytics &&
            expVariant != null &&
            expVariant.isEnabled
        ) {
            analyticsManager.handleEvent(
                HoustonExposureEvent(
                    key = key,
                    group = variantCode
                )
            )
        }
        // Only the exact group "with_task_close" gives true. Example: a group of "control" or any
        // other group name gives false, whether or not the variant is enabled.
        return variantCode in targetVariants
    }
}

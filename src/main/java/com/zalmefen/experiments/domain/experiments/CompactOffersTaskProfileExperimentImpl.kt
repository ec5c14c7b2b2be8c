/*
 * Answers whether the compact-offers variant applies. Under dataLocker it reads the cached
 * experiment config, then picks the first variant whose experimentKey matches key and uses its
 * group, or "control" if there is none. An exposure event with key and group is sent only when
 * sendAnalytics is true and the found variant is enabled. The lock is released before any of this
 * matching or reporting runs.
 */
package com.zalmefen.experiments.domain.experiments

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.testtools.testsettings.interactors.GetExperimentOption
import com.zalmefen.utils.DataLockLogger
import analytics.core.EventHandler
import app.analytics.events.HoustonExposureEvent
import experiments.cache.ExperimentsRepository
import experimentsmodel.Experiment

internal class CompactOffersTaskProfileExperimentImpl(
    private val experimentsRepository: ExperimentsRepository,
    private val getExperimentOption: GetExperimentOption,
    private val dataLocker: DataLocker,
    private val analyticsManager: EventHandler
) : CompactOffersTaskProfileExperiment {

    override val key: String = "compact_offers_task_profile_android_v3"

    private val targetVariants: Set<String> = setOf("with_compact_offers")

    override suspend fun isWithCompactOffers(
        sendAnalytics: Boolean
    ): Boolean {
        DataLockLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        // finally calls unlock on every path out of the try, so a throwing get() does not leave
        // dataLocker held.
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

        // The first matching variant wins, and later duplicates are ignored. A null config or a
        // null variants list leaves this null.
        val expVariant: Experiment.ExperimentVariant? =
            config?.variants?.firstOrNull { variant ->
                variant.experimentKey == key
            }

        // Example: with no matching variant the group is "control", which is not in
        // targetVariants, so the method returns false and sends nothing.
        val variantCode: String = expVariant?.group ?: "control"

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
        return variantCode in targetVariants
    }
}

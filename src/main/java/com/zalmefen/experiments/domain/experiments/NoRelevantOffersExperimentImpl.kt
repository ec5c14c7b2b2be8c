/*
 * Decides whether the user is in the no relevant offers group of one experiment, read from the
 * cached experiment list. isEnabled locks dataLocker only while reading the repository, matches
 * the variant by key, defaults the group to "control" and, if asked, sends one exposure event.
 * Lock and unlock steps are logged under the "DataStore" tag.
 */
package com.zalmefen.experiments.domain.experiments

import analytics.core.EventHandler
import app.analytics.events.HoustonExposureEvent
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.testtools.testsettings.interactors.GetExperimentOption
import com.zalmefen.utils.AppLogger
import experiments.cache.ExperimentsRepository

internal class NoRelevantOffersExperimentImpl constructor(
    private val experimentsRepository: ExperimentsRepository,
    private val getExperimentOption: GetExperimentOption,
    private val dataLocker: DataLocker,
    private val analyticsManager: EventHandler,
) : NoRelevantOffersExperiment {
    override val key = "no_relevant_offers"
    private val allowedVariants = setOf("with_no_relevant_offers")

    override suspend fun isEnabled(sendAnalytics: Boolean): Boolean {
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        val experiments = try {
            // The finally block releases the lock on both success and failure of get(), so other
            // holders of this locker are not blocked after an error.
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            experimentsRepository.get().also {
                AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            }
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
        val variant = experiments?.variants?.firstOrNull {
            it.experimentKey == key
        }
        // Without a matching variant the user is in the control group
        val group = variant?.group ?: "control"
        // With sendAnalytics true, a variant whose isEnabled is false is not reported, though its
        // group still decides the result.
        if (sendAnalytics && variant != null && variant.isEnabled) {
            analyticsManager.handleEvent(
                HoustonExposureEvent(key, group)
            )
        }
        // For example, a matched variant with group "with_no_relevant_offers" returns true, while
        // a missing variant gives "control" and false.
        return "with_no_relevant_offers" == group
    }
}

/*
 * Decides whether this experiment's treatment applies by reading the cached experiments repository
 * while holding the data locker. It then picks the variant whose experiment key matches, falls
 * back to the "control" group when none is found, and may report an exposure event. The method
 * returns true only when the resolved group equals the one treatment name.
 */
package com.zalmefen.experiments.domain.experiments

import analytics.core.EventHandler
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.testtools.testsettings.interactors.GetExperimentOption
import com.zalmefen.utils.logDebug
import app.analytics.events.HoustonExposureEvent
import experiments.cache.ExperimentsRepository

class PauseResumeOffersExperimentImpl(
    private val experimentsRepository: ExperimentsRepository,
    private val getExperimentOption: GetExperimentOption,
    private val dataLocker: DataLocker,
    private val analyticsManager: EventHandler
) : PauseResumeOffersExperiment {

    private val experimentKey = "pause_resume_offers_android"

    private val variants: Set<String> = setOf(
        "with_pause_resume",
    )

    override val key: String
        get() = experimentKey

    override suspend fun isEnabled(
        sendAnalytics: Boolean,
    ): Boolean {
        // Repository access is serialized through the data locker; unlock runs even if lock or get fails.
        dataLocker.logDebug("DataLocker, before lock", "DataStore")
        val experiment = try {
            dataLocker.lock()
            dataLocker.logDebug("DataLocker, before block", "DataStore")
            experimentsRepository.get().also {
                dataLocker.logDebug("DataLocker, after block", "DataStore")
            }
        } finally {
            dataLocker.logDebug("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.logDebug("DataLocker, after unlock", "DataStore")
        }
        // A null repository result, a null variant list or no key match all leave selectedVariant
        // null. For example, with no matching entry the group becomes "control" and the method
        // returns false.
        val selectedVariant = experiment?.variants?.find { it.experimentKey == key }
        val group = selectedVariant?.group ?: "control"
        // The exposure event fires only when the caller asks for it and a matching variant has
        // isEnabled true, so a fallback "control" group is never reported.
        if (sendAnalytics && selectedVariant?.isEnabled == true) {
            analyticsManager.handleEvent(HoustonExposureEvent(key, group))
        }
        val activeVariant = "with_pause_resume"

        // isEnabled does not gate the result: a variant in group "with_pause_resume" returns true even
        // when not enabled, while "control" returns false.
        return activeVariant == group
    }
}

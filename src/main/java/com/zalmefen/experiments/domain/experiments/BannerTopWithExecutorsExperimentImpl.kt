/*
 * Decides whether the pros-list banner variant applies by reading the cached experiment config
 * while holding dataLocker, then taking the variant whose experimentKey equals key. A missing
 * config or variant falls back to the group "control". When the caller asks, and the variant
 * exists and is enabled, an exposure event with key and group goes to analyticsManager before the
 * answer is returned.
 */
package com.zalmefen.experiments.domain.experiments

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.testtools.testsettings.interactors.GetExperimentOption
import com.zalmefen.utils.DataLockLogger
import analytics.core.EventHandler
import app.analytics.events.HoustonExposureEvent
import experiments.cache.ExperimentsRepository
import experimentsmodel.Experiment

class BannerTopWithExecutorsExperimentImpl(
    private val experimentsRepository: ExperimentsRepository,
    private val getExperimentOption: GetExperimentOption,
    private val dataLocker: DataLocker,
    private val analyticsManager: EventHandler
) : BannerTopWithExecutorsExperiment {

    override val key: String = "pros_list_in_task_form_android"

    private val targetVariants: Set<String> = setOf("with_pros_list")

    override suspend fun isBannerTopWithExecutorsExperimentEnabled(sendAnalytics: Boolean): Boolean {
        DataLockLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        // The lock is taken inside try so that finally releases it even when get() throws. That
        // exception then leaves the method, and no event is sent.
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
        // isEnabled gates only the event. A disabled variant with group "with_pros_list" still
        // yields true, while "control" yields false.
        return variantCode in targetVariants
    }

}

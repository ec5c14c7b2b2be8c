package com.zalmefen.experiments.domain.experiments

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.testtools.testsettings.interactors.GetExperimentOption
import com.zalmefen.utils.DataLockLogger
import dw.ExperimentsRepository
import fw.ExperimentConfig
import qi.AnalyticsManager
import ri.AnalyticsEvent

internal class CompactOffersTaskProfileExperimentImpl(
    private val experimentsRepository: ExperimentsRepository,
    private val getExperimentOption: GetExperimentOption,
    private val dataLocker: DataLocker,
    private val analyticsManager: AnalyticsManager
) : CompactOffersTaskProfileExperiment {

    /**
     * Matched exactly against experimentKey in the config; any mismatch means "control".
     */
    override val key: String = "compact_offers_task_profile_android_v3"

    private val targetVariants: Set<String> = setOf("with_compact_offers")

    override suspend fun isWithCompactOffers(
        sendAnalytics: Boolean
    ): Boolean {
        DataLockLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        // The lock is held only for the config read. Unlock sits in finally, so a failing read
        // still releases it before the exception leaves this method.
        val config: ExperimentConfig? = try {
            dataLocker.lock()
            DataLockLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            val result = experimentsRepository.getExperimentConfig()
            DataLockLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            result
        } finally {
            DataLockLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            DataLockLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }

        val expVariant: ExperimentConfig.ExperimentVariant? =
            config?.variants?.firstOrNull { variant ->
                variant.experimentKey == key
            }

        // A missing config or no entry for this key yields "control", so isWithCompactOffers
        // returns false.
        val variantCode: String = expVariant?.variant ?: "control"

        // Tracking needs all three: the caller asked for it, the config lists this key, and that
        // variant has analytics enabled.
        if (sendAnalytics &&
            expVariant != null &&
            expVariant.isAnalyticsEnabled
        ) {
            analyticsManager.track(
                AnalyticsEvent(
                    key = key,
                    value = variantCode
                )
            )
        }
        return variantCode in targetVariants
    }
}

/*
 * Decides whether the reminder_about_executor_android experiment places the user in the
 * with_reminder group. It reads cached experiments while holding the DataLocker and releases the
 * lock in finally, even if the read throws. It then picks the variant whose key matches. An
 * exposure event is sent only when requested and only when the variant is enabled.
 */
package com.zalmefen.experiments.domain.experiments

import analytics.core.EventHandler
import app.analytics.events.HoustonExposureEvent
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.testtools.testsettings.interactors.GetExperimentOption
import com.zalmefen.utils.log
import experiments.cache.ExperimentsRepository

class ReminderAboutExecutorAndroidExperimentImpl(
    private val experimentsRepository: ExperimentsRepository,
    private val getExperimentOption: GetExperimentOption,
    private val dataLocker: DataLocker,
    private val analyticsManager: EventHandler
) : ReminderAboutExecutorExperiment {

    override val key = "reminder_about_executor_android"
    private val allowedVariants: Set<String> =
        setOf("with_reminder")

    override suspend fun isWithReminder(sendAnalytics: Boolean): Boolean {
        dataLocker.log("DataLocker, before lock", "DataStore")
        val experiments = try {
            dataLocker.lock()
            dataLocker.log("DataLocker, before block", "DataStore")
            experimentsRepository.get().also {
                dataLocker.log("DataLocker, after block", "DataStore")
            }
        } finally {
            dataLocker.log("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.log("DataLocker, after unlock", "DataStore")
        }

        val variant = experiments
            ?.variants
            ?.firstOrNull { it.experimentKey == key }

        // A missing experiment list or variant counts as "control". Since "control" is not in
        // allowedVariants, the result is false.
        val variantValue = variant?.group ?: "control"
        // A null variant compares as not enabled, so the fallback "control" group is never
        // reported. A disabled variant still decides the return value.
        if (sendAnalytics && variant?.isEnabled == true) {
            analyticsManager.handleEvent(HoustonExposureEvent(key, variantValue))
        }

        return allowedVariants.any { it == variantValue }
    }
}

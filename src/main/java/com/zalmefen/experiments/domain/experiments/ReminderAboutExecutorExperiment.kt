/*
 * Suspending experiment check for the reminder variant, taking a sendAnalytics flag.
 */
package com.zalmefen.experiments.domain.experiments

import experiment.ExperimentBase

interface ReminderAboutExecutorExperiment : ExperimentBase {
    suspend fun isWithReminder(sendAnalytics: Boolean): Boolean
}

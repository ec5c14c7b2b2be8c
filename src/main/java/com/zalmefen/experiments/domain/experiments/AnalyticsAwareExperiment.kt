/*
 * Declares an experiment check whose caller decides whether evaluating it may also send analytics.
 */
package com.zalmefen.experiments.domain.experiments

import experiment.ExperimentBase

interface AnalyticsAwareExperiment : ExperimentBase {
    suspend fun isEnabled(sendAnalytics: Boolean): Boolean
}

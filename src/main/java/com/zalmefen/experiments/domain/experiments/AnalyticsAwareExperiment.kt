package com.zalmefen.experiments.domain.experiments

import experiments.Experiment

interface AnalyticsAwareExperiment : Experiment {
    /**
     * Callers pass sendAnalytics on every check, with no default.
     */
    suspend fun isEnabled(sendAnalytics: Boolean): Boolean
}

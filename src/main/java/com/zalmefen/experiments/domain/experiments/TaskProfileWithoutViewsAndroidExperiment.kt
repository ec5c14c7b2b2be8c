/*
 * Suspending experiment check for the without-views variant, taking a sendAnalytics flag.
 */
package com.zalmefen.experiments.domain.experiments

import experiment.ExperimentBase

interface TaskProfileWithoutViewsAndroidExperiment : ExperimentBase {
    suspend fun isWithoutViews(sendAnalytics: Boolean): Boolean
}

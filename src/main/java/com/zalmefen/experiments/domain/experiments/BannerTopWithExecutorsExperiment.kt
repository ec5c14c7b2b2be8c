/*
 * Suspending experiment check for the banner-top-with-executors variant, taking a sendAnalytics
 * flag.
 */
package com.zalmefen.experiments.domain.experiments

import experiment.ExperimentBase

interface BannerTopWithExecutorsExperiment : ExperimentBase {
    suspend fun isBannerTopWithExecutorsExperimentEnabled(sendAnalytics: Boolean): Boolean
}

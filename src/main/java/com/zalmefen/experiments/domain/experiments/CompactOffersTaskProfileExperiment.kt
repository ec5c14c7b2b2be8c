/*
 * Suspending experiment check for compact offers, taking a sendAnalytics flag.
 */
package com.zalmefen.experiments.domain.experiments

import experiment.ExperimentBase

interface CompactOffersTaskProfileExperiment : ExperimentBase {
    suspend fun isWithCompactOffers(sendAnalytics: Boolean): Boolean
}

/*
 * Forwards a request to drop the cached trial statistics held by TrialStatisticsCache.
 */
package com.zalmefen.navigationMenuImpl.pages.drawer.interactors

import com.zalmefen.takeMaxFromTrial.TrialStatisticsCache

class TrialRemainInvalidator(
        private val trialRemainContainer: TrialStatisticsCache
) {
    fun invalidateTrialRemain() {
        trialRemainContainer.invalidate()
    }
}

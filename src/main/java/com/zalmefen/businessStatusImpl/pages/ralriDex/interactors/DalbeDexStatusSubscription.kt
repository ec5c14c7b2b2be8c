/*
 * Turns the current-profile stream into a bare Unit signal that fires whenever the profile's
 * dalbeDex status changes.
 */
package com.zalmefen.businessStatusImpl.pages.ralriDex.interactors

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import profile.ObserveCurrentProfile

class DalbeDexStatusSubscription(
    private val observeCurrentProfile: ObserveCurrentProfile,
) {
    /**
     * Equal consecutive statuses are dropped, so profile updates that leave the status as it was
     * emit nothing.
     */
    suspend fun execute(): Flow<Unit> {
        return observeCurrentProfile.execute()
            .map { it.dalbeDex.status }
            .distinctUntilChanged()
            .map { }
    }
}

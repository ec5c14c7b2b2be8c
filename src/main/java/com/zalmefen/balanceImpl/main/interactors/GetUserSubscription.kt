/*
 * Exposes the current profile flow but drops consecutive emissions that leave both the
 * verification flag and the balance unchanged, so collectors react only to those two fields.
 */
package com.zalmefen.balanceImpl.main.interactors

import profile.ObserveCurrentProfile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import app.profile.CurrentProfileEntity

class GetUserSubscription(
    private val observeCurrentProfile: ObserveCurrentProfile,
) {

    /**
     * A change to any other profile field on its own produces no new emission.
     */
    suspend fun execute(): Flow<CurrentProfileEntity> {
        return observeCurrentProfile.execute()
            .distinctUntilChanged { prev, next ->
                // Profiles are equivalent while verification and balance stay the same
                prev.verification.isVerified == next.verification.isVerified
                        && prev.balance == next.balance
            }
    }
}

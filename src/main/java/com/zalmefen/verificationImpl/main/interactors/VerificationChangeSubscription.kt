/*
 * Exposes the cache repository's change signal as a Flow<Unit>, dropping each value so that
 * collectors only learn that a change happened.
 */
package com.zalmefen.verificationImpl.main.interactors

import app.verification.VerificationCacheRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class VerificationChangeSubscription(
    private val repository: VerificationCacheRepository
) {

    suspend fun execute(): Flow<Unit> {
        return repository.changeSignalFlow().map { /*do nothing*/ }
    }

}

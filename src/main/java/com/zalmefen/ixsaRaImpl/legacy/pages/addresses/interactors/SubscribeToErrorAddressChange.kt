/*
 * Passes the errors repository's change-signal flow straight through; each Unit emission carries
 * no data, only the signal itself.
 */
package com.zalmefen.ixsaRaImpl.legacy.pages.addresses.interactors

import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaErrorsRepository
import kotlinx.coroutines.flow.Flow

class SubscribeToErrorAddressChange(
    private val errorsRepository: IxsaRaErrorsRepository
) {
    suspend operator fun invoke(): Flow<Unit> {
        return errorsRepository.changeSignalFlow()
    }
}

package com.zalmefen.ixsaRaImpl.pages.addresses.interactors

import com.zalmefen.ixsaRaImpl.main.data.IxsaRaErrorsRepository
import kotlinx.coroutines.flow.Flow

class SubscribeToErrorAddressChange(
    private val errorsRepository: IxsaRaErrorsRepository
) {
    /** Emits each time the wizard's errors change; the value carries nothing. */
    suspend fun subscribe(): Flow<Unit> = errorsRepository.changeSignalFlow()
}

/*
 * Hides the pay-later banner of the price control with the given name by setting its flag on the
 * stored entity and saving it while the data locker is held. When no entity is stored, nothing is
 * changed or saved, and the finally block still releases the lock.
 */
package com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaRepository
import com.zalmefen.ixsaRaImpl.legacy.domain.IxsaRaEntity
import com.zalmefen.utils.AppLogger

class SetPaymentLaterBannerHidden(
    private val dataLocker: DataLocker,
    private val ixsaRaRepository: IxsaRaRepository,
) {
    suspend fun execute(controlName: String) {
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            val entity = ixsaRaRepository.get()
            entity?.let {
                for (control in it.controls) {
                    if (control is IxsaRaEntity.Control.PriceControl && control.controlName == controlName) {
                        control.hidePaymentTypeLaterBanner = true
                    }
                }
                // Saved once after the loop, even when no control matched.
                ixsaRaRepository.save(it)
                AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            }
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}

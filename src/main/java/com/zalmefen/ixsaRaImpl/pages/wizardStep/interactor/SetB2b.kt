/*
 * Sets the B2B flag on each price control whose name equals controlName and, when the flag is true
 * and the call is for a payment-type option, also selects the B2B payment option, then saves the
 * entity. Stored errors are cleared first, and all steps run under the data locker, which the
 * finally block releases even on failure.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaErrorsRepository
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaRepository
import com.zalmefen.ixsaRaImpl.main.domain.IxsaRaEntity
import com.zalmefen.utils.logDebug

class SetB2b(
    private val dataLocker: DataLocker,
    private val ixsaRaRepository: IxsaRaRepository,
    private val ixsaRaErrorsRepository: IxsaRaErrorsRepository
) {
    sealed class Result {
        data object Success : Result()
    }

    /**
     * isB2b may be null; null is stored on the control as it is.
     */
    suspend operator fun invoke(controlName: String, isB2b: Boolean?, isPaymentTypeOption: Boolean): Result {
        // The wizard data is changed only while the data locker is held
        dataLocker.logDebug("DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            dataLocker.logDebug("DataLocker, before block", "DataStore")

            ixsaRaErrorsRepository.clear()

            // !! throws a NullPointerException when no entity is stored; the finally block still
            // unlocks.
            val entity = ixsaRaRepository.get()!!

            entity.controls.forEach { control ->
                if (control is IxsaRaEntity.Control.Price) {
                    if (control.controlName == controlName) {
                        control.isB2b = isB2b

                        // Only a true flag with isPaymentTypeOption set changes the selection;
                        // false or null leaves the earlier choice, even B2B, in place, and the ?.
                        // call skips controls without paymentOptionsParams.
                        if (isPaymentTypeOption && isB2b == true) {
                            control.paymentOptionsParams?.selectedPaymentOption =
                                IxsaRaEntity.PaymentOption.B2B
                        }
                    }
                }
            }

            // Saved even if no price control matched controlName.
            ixsaRaRepository.save(entity)

            return Result.Success
        } finally {
            dataLocker.logDebug("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.logDebug("DataLocker, after unlock", "DataStore")
        }
    }
}

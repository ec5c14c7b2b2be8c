/*
 * Switches the SBR flag on a named price control of the stored model under the data lock and keeps
 * its payment option in step. setSbr follows the same order as setPrice: lock, clear errors, load,
 * edit matching PriceControls in place, save, return Success, and unlock in finally. The two
 * private extensions map the flag to a payment option and decide when a selected SBR option must
 * be dropped.
 */
package com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaErrorsRepository
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaRepository
import com.zalmefen.ixsaRaImpl.legacy.domain.IxsaRaEntity
import com.zalmefen.utils.logDebug

class SetSbr(
    private val dataLocker: DataLocker,
    private val ixsaRaRepository: IxsaRaRepository,
    private val ixsaRaErrorsRepository: IxsaRaErrorsRepository
) {
    sealed class Result {
        data object Success: Result()
    }

    suspend fun setSbr(
        controlName: String,
        isSbr: Boolean,
        isSelectByUser: Boolean,
    ): Result {
        logDebug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            logDebug(dataLocker, "DataLocker, before block", "DataStore")
            ixsaRaErrorsRepository.clear()
            val newIxsaRaModel = ixsaRaRepository.get()!!.also { ixsaRa ->
                ixsaRa.controls.forEach { control ->
                    when (control) {
                        is IxsaRaEntity.Control.PriceControl -> {
                            if (control.controlName == controlName) {
                                control.isSbr = isSbr
                                // Only user-driven calls record the wish, so an automatic switch
                                // leaves userWantsEnableSbr at the user's last choice.
                                if (isSelectByUser) control.userWantsEnableSbr = isSbr
                                // The first matching branch wins. With isSelectByUser false, the
                                // selected option is cleared in either the first or the second
                                // branch. With it true and params present, the option follows the
                                // flag: isSbr true gives SBR and false gives CASH. With params
                                // null, nothing changes.
                                when {
                                    control.paymentOptionsParams.shouldResetPaymentOption(isSbr, isSelectByUser) -> {
                                        control.paymentOptionsParams?.selectedPaymentOption = null
                                    }
                                    !isSelectByUser -> control.paymentOptionsParams?.selectedPaymentOption = null
                                    control.paymentOptionsParams != null -> {
                                        control.paymentOptionsParams
                                            .selectedPaymentOption = isSbr.toPaymentOption()
                                    }
                                }
                            }
                        }
                        else -> Unit
                    }
                }
            }
            ixsaRaRepository.save(newIxsaRaModel)
            return Result.Success
        } finally {
            // The lock is always released, also when the block fails
            logDebug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            logDebug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * Maps the SBR flag to the matching payment option, used only for user-driven changes.
     */
    private fun Boolean.toPaymentOption(): IxsaRaEntity.PaymentOption = when(this) {
        true -> IxsaRaEntity.PaymentOption.SBR
        false -> IxsaRaEntity.PaymentOption.CASH
    }

    /**
     * True only when params exist, SBR is currently selected, the new value turns SBR off and the
     * change did not come from the user. A null receiver gives false.
     */
    private fun IxsaRaEntity.PaymentOptionsParams?.shouldResetPaymentOption(
        sbrValue: Boolean,
        isSelectByUser: Boolean
    ): Boolean = when (this != null && isSbrSelected && !sbrValue && !isSelectByUser) {
        true -> true
        false -> false
    }
}

/*
 * Sets the SBR flag on the price controls whose controlName matches and adjusts their selected
 * payment option, between DataLocker lock and unlock calls. As with the round-trip setter, it
 * clears errors, loads the tree with !!, edits in place, saves and returns Success, unlocking in
 * finally.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaErrorsRepository
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaRepository
import com.zalmefen.ixsaRaImpl.main.domain.IxsaRaEntity
import com.zalmefen.utils.log

class SetSbr(
    private val dataLocker: DataLocker,
    private val wizardRepository: IxsaRaRepository,
    private val errorsRepository: IxsaRaErrorsRepository
) {
    sealed class Result {
        data object Success : Result()
    }

    /**
     * Maps the flag to an option: true gives SBR and false gives CASH.
     */
    private fun toPaymentOption(isSbr: Boolean) =
        when (isSbr) {
            true -> IxsaRaEntity.PaymentOption.SBR
            false -> IxsaRaEntity.PaymentOption.CASH
        }

    /**
     * True only when the stored params already say SBR, SBR is being turned off and the change is
     * not user-initiated; null params give false.
     */
    private fun needsPaymentReset(
        paymentOptionsParams: IxsaRaEntity.PaymentOptionsParams?,
        isSbr: Boolean,
        isSelectByUser: Boolean
    ) = paymentOptionsParams?.isSbr == true && !isSbr && !isSelectByUser

    suspend fun invoke(controlName: String, isSbr: Boolean, isSelectByUser: Boolean): Result {
        dataLocker.log("DataLocker, before lock", "DataStore")
        // The lock is released both after success and after a failure
        try {
            dataLocker.lock()
            dataLocker.log("DataLocker, before block", "DataStore")
            errorsRepository.clear()
            val tree: IxsaRaEntity = wizardRepository.get()!!
            for (control in tree.controls) {
                if (control is IxsaRaEntity.Control.Price && control.controlName == controlName) {
                    control.apply {
                        this.isSbr = isSbr
                        // Only user-initiated changes record the user's wish, so automatic toggles
                        // leave it as it was.
                        if (isSelectByUser) this.userWantsEnableSbr = isSbr
                        // Net effect: a user choice selects SBR or CASH to match isSbr, while any
                        // non-user change clears the selection (for example isSbr=false,
                        // isSelectByUser=false gives null); null params skip all three writes.
                        if (needsPaymentReset(paymentOptionsParams, isSbr, isSelectByUser)) {
                            paymentOptionsParams?.selectedPaymentOption = null
                        } else if (!isSelectByUser) {
                            paymentOptionsParams?.selectedPaymentOption = null
                        } else {
                            paymentOptionsParams?.selectedPaymentOption = toPaymentOption(isSbr)
                        }
                    }
                }
            }

            wizardRepository.save(tree)
            return Result.Success
        } finally {
            dataLocker.log("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.log("DataLocker, after unlock", "DataStore")
        }
    }
}

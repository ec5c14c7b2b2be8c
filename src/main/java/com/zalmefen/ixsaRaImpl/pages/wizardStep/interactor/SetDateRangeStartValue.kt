/*
 * Sets the start date of the matching date-range controls in the stored wizard while holding a
 * data lock. It clears stored errors, loads the wizard, changes matching controls in place, saves
 * it, and releases the lock in a finally block, logging around each lock step.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaErrorsRepository
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaRepository
import com.zalmefen.ixsaRaImpl.main.domain.IxsaRaEntity
import com.zalmefen.utils.AppLogger

class SetDateRangeStartValue(
    private val dataLocker: DataLocker,
    private val ixsaRaRepository: IxsaRaRepository,
    private val ixsaRaErrorsRepository: IxsaRaErrorsRepository
) {

    /**
     * Success is the only result; failures propagate as exceptions instead.
     */
    sealed class SetValueResult {
        data object Success : SetValueResult()
    }

    suspend fun setStartValue(
        controlName: String,
        date: Long?,
        isDateChangedByUser: Boolean,
        isClearing: Boolean,
    ): SetValueResult {
        AppLogger.debug(
            dataLocker,
            message = "DataLocker, before lock",
            tag = "DataStore"
        )
        return try {
            dataLocker.lock()
            AppLogger.debug(
                dataLocker,
                message = "DataLocker, before block",
                tag = "DataStore"
            )
            ixsaRaErrorsRepository.clear()
            // Throws if no wizard is stored, so nothing is saved, though unlock still runs.
            val wizard = ixsaRaRepository.get()!!
            // Updates every control with this name, not just the first; with no match the
            // unchanged wizard is still saved.
            wizard.controls.forEach { control ->
                if (control is IxsaRaEntity.Control.DateRange && control.controlName == controlName) {
                    control.startDate = date
                    if (isClearing) {
                        control.isStartDateChangedByUser = false
                    } else {
                        // The flag only clears on clearing: once true, a later non-user change
                        // keeps it true.
                        control.isStartDateChangedByUser =
                            isDateChangedByUser || control.isStartDateChangedByUser
                    }
                }
            }
            ixsaRaRepository.save(wizard)

            SetValueResult.Success
        } finally {
            AppLogger.debug(
                dataLocker,
                message = "DataLocker, before unlock",
                tag = "DataStore"
            )
            dataLocker.unlock()
            AppLogger.debug(
                dataLocker,
                message = "DataLocker, after unlock",
                tag = "DataStore"
            )
        }
    }
}

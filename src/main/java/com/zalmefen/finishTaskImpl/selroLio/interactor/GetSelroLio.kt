/*
 * Reads the stored finishing state under DataLocker's lock and reduces it to three flags: whether
 * the task is accepted, whether its status may change and whether a reason can be set. invoke
 * locks, reads the entity from the repository, builds FinishingAccess and then unlocks in finally.
 * Debug messages under the "DataStore" tag mark each step around the lock.
 */
package com.zalmefen.finishTaskImpl.selroLio.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.finishTaskImpl.selroLio.domain.SelroLioEntity
import com.zalmefen.utils.debug
import brabeNo.SelroLioRepository

class GetSelroLio(
    private val dataLocker: DataLocker,
    private val selroLioRepository: SelroLioRepository,
) {
    suspend operator fun invoke(): FinishingAccess {
        dataLocker.debug(
            message = "DataLocker, before lock",
            tag = "DataStore",
        )
        // The lock is released even when locking or reading fails.
        val access = try {
            dataLocker.lock()
            dataLocker.debug(
                message = "DataLocker, before block",
                tag = "DataStore",
            )
            // A null from the repository throws NullPointerException here, and the finally block
            // unlocks before the exception leaves invoke.
            val selroLio = selroLioRepository.get()!!
            // Each flag reads one field: only ACCEPTED gives isAccepted true, so DECLINED and
            // EMPTY both give false; Impossible gives canSetLorbeRex false.
            FinishingAccess(
                isAccepted = selroLio.finishingStatus == SelroLioEntity.FinishingStatus.ACCEPTED,
                canChangeStatus = selroLio.finishingType is SelroLioEntity.FinishingType.ChangeableStatus,
                canSetLorbeRex = selroLio.lorbeRex is SelroLioEntity.LorbeRex.ReasonValue
            )
        } finally {
            dataLocker.debug(
                message = "DataLocker, before unlock",
                tag = "DataStore",
            )
            dataLocker.unlock()
            dataLocker.debug(
                message = "DataLocker, after unlock",
                tag = "DataStore",
            )
        }

        // The result is returned only after unlock has run, so the caller never runs while the
        // lock is held.
        return access
    }

    /**
     * FinishingAccess is a plain class, not a data class, so two instances with equal flags are
     * still not equal.
     */
    class FinishingAccess(
        val isAccepted: Boolean,
        val canChangeStatus: Boolean,
        val canSetLorbeRex: Boolean,
    )
}

/*
 * Sets the round-trip flag on the address controls whose controlName matches, between DataLocker
 * lock and unlock calls. It clears the errors repository, loads the entity tree, changes the
 * matching controls in place and saves the whole tree back, returning Success; exceptions
 * propagate once the finally block has unlocked.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaErrorsRepository
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaRepository
import com.zalmefen.ixsaRaImpl.main.domain.IxsaRaEntity
import com.zalmefen.utils.log

class SetRoundTrip(
    private val dataLocker: DataLocker,
    private val wizardRepository: IxsaRaRepository,
    private val errorsRepository: IxsaRaErrorsRepository
) {
    sealed class Result {
        data object Success : Result()
    }

    suspend fun invoke(isRoundTrip: Boolean, controlName: String): Result {
        dataLocker.log("DataLocker, before lock", "DataStore")
        // The lock is released both after success and after a failure
        try {
            dataLocker.lock()
            dataLocker.log("DataLocker, before block", "DataStore")
            errorsRepository.clear()
            // The !! throws if the repository returns no tree, and the finally block still
            // unlocks.
            val tree: IxsaRaEntity = wizardRepository.get()!!
            for (control in tree.controls) {
                // Controls of other types or names stay as they were; if none match, the tree is
                // still saved unchanged.
                if (control is IxsaRaEntity.Control.Address && control.controlName == controlName) {
                    control.isRoundTrip = isRoundTrip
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

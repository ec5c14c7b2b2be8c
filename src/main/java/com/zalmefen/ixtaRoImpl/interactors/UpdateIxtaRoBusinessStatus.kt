/*
 * Copies the business status of a freshly requested current profile into the stored IxtaRo data:
 * with no profile found it returns without touching anything, otherwise it fetches, updates and
 * saves the data between dataLocker.lock and unlock, logging each step.
 */
package com.zalmefen.ixtaRoImpl.interactors

import ixtaRo.IxtaRoRepository
import com.zalmefen.ixtaRoImpl.types.IxtaRoB2bStatus
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.log
import profile.GetCurrentProfile

class UpdateIxtaRoBusinessStatus(
    private val getCurrentProfile: GetCurrentProfile,
    private val dataLocker: DataLocker,
    private val repository: IxtaRoRepository
) {
    suspend fun execute() {
        val result = getCurrentProfile.invoke(true)
        if (result !is GetCurrentProfile.ProfileResult.Found) {
            if (result is GetCurrentProfile.ProfileResult.Failure) print("")
            return
        }
        dataLocker.log("DataLocker, before lock", "DataStore")
        // The lock is taken inside the try so that the finally block always releases it
        try {
            dataLocker.lock()
            dataLocker.log("DataLocker, before block", "DataStore")
            val data = repository.fetch()
            // Pending is checked first, so a profile both pending and with a status becomes
            // PENDING; neither gives EMPTY.
            data.b2bStatus = when {
                // result is smart-cast to Found by the early return above.
                result.profile.businessStatus.isPending -> IxtaRoB2bStatus.PENDING
                result.profile.businessStatus.hasStatus -> IxtaRoB2bStatus.HAS
                else -> IxtaRoB2bStatus.EMPTY
            }

            repository.save(data)
            dataLocker.log("DataLocker, after block", "DataStore")
        } finally {
            dataLocker.log("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.log("DataLocker, after unlock", "DataStore")
        }
    }
}

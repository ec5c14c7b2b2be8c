/*
 * Reports whether cached verification contacts differ from their earlier values: it reads the
 * cached edit state under the data locker, then compares the phones by digits only and the emails
 * exactly.
 */
package com.zalmefen.verificationImpl.pages.contacts.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.log
import app.profile.edit.EditState
import app.verification.VerificationCacheRepository

class IsContactsChanged(
    private val repository: VerificationCacheRepository,
    private val dataLocker: DataLocker
) {

    suspend fun execute(): Boolean {
        log(dataLocker, "DataLocker, before lock", "DataStore")
        // Returns true if no EditState.Data is cached; the finally block unlocks on that early
        // return too.
        val cache = try {
            dataLocker.lock()
            log(dataLocker, "DataLocker, before block", "DataStore")
            // No cached data yet: treat the contacts as changed
            val data = repository.get() as? EditState.Data ?: return true
            log(dataLocker, "DataLocker, after block", "DataStore")
            data
        } finally {
            log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            log(dataLocker, "DataLocker, after unlock", "DataStore")
        }

        // Non-digits are dropped, so "+1 (555) 010" equals "1555010".
        val phoneOld = cache.phoneInfo.lastActivatedPhone.filter { it.isDigit() }
        val phoneNew = cache.phoneInfo.phone.filter { it.isDigit() }
        val emailOld = cache.emailInfo.originalEmail
        val emailNew = cache.emailInfo.email

        return phoneOld != phoneNew ||
                emailOld != emailNew
    }

}

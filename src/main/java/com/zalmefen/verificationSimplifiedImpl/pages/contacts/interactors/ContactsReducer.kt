/*
 * Reads cached profile-edit data while holding the DataLocker and flattens it into a Result with
 * the name, email and phone fields and their error messages. reduceState logs each lock step,
 * locks, reads the repository, unlocks in a finally block, then maps the data.
 */
package com.zalmefen.verificationSimplifiedImpl.pages.contacts.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.DataLockLogger
import app.verification.VerificationCacheRepository
import app.profile.edit.EditState

class ContactsReducer(
  private val dataLocker: DataLocker,
  private val repository: VerificationCacheRepository
) : BaseReducer<ContactsReducer.Result>() {

  override suspend fun reduceState(): Result {
    DataLockLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
    val response = try {
      dataLocker.lock()
      DataLockLogger.log(dataLocker, "DataLocker, before block", "DataStore")
      // The cast throws if the cached value is anything other than EditState.Data, and the finally
      // block still unlocks.
      val loaded = repository.get() as EditState.Data
      DataLockLogger.log(dataLocker, "DataLocker, after block", "DataStore")
      loaded
    } finally {
      DataLockLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
      dataLocker.unlock()
      DataLockLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
    }
    // Mapping happens after unlocking, so the lock covers only the repository read.
    return response.let {
      Result(
        userName = it.firstNameInfo.name,
        email = it.emailInfo.email,
        emailError = it.emailInfo.emailError,
        phone = it.phoneInfo.phone,
        lastActivatedPhone = it.phoneInfo.lastActivatedPhone,
        phoneError = it.phoneInfo.phoneError,
      )
    }
  }

  data class Result(
    val userName: String,
    val email: String,
    val emailError: String?,
    val phone: String,
    val lastActivatedPhone: String,
    val phoneError: String?
  )

}

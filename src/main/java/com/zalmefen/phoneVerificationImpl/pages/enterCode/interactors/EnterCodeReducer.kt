/*
 * Reads the stored verification code record while holding the shared data lock, and turns it into
 * a Result for the enter-code page. A found record yields Value with its code length, phone text,
 * result time and cool-down message, while a missing record yields Empty. Each lock step is
 * logged, and the finally block releases the lock on every exit path.
 */
package com.zalmefen.phoneVerificationImpl.pages.enterCode.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.DataLockLogger
import verification.VerificationRepository

internal class EnterCodeReducer(
  private val dataLocker: DataLocker,
  private val repository: VerificationRepository
) : BaseReducer<EnterCodeReducer.Result>() {

  /**
   * The lock covers only the repository read, and the finally block unlocks even when
   * getCodeRecord throws.
   */
  override suspend fun reduceState(): Result {
    val locker = dataLocker
    DataLockLogger.log(locker, "DataLocker, before lock", "DataStore")
    try {
      locker.lock()
      DataLockLogger.log(locker, "DataLocker, before block", "DataStore")
      // A null record becomes Result.Empty instead of a Value with absent fields.
      return repository.getCodeRecord()?.let { record ->
        Result.Value(
            expectedSmsCodeLength = record.expectedSmsCodeLength,
            formattedPhone = record.formattedPhone,
            resultTime = record.resultTime,
            coolDownMessage = record.coolDownMessage
        )
      } ?: Result.Empty
    } finally {
      DataLockLogger.log(locker, "DataLocker, before unlock", "DataStore")
      locker.unlock()
      DataLockLogger.log(locker, "DataLocker, after unlock", "DataStore")
    }
  }

  sealed class Result {

    object Empty : Result()

    /**
     * All four fields are copied unchanged from the repository record.
     */
    data class Value(
      val expectedSmsCodeLength: Int,
      var formattedPhone: String?,
      val resultTime: Long,
      val coolDownMessage: String?
    ) : Result()
  }
}

/*
 * Reads the stored entity while holding the data locker and returns only its acceptance flag and
 * feedback text, with no empty case.
 */
package com.zalmefen.finishTaskImpl.selroLio.page.feedback.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.finishTaskImpl.selroLio.domain.SelroLioEntity
import com.zalmefen.utils.logDebug
import brabeNo.SelroLioRepository

class GetFeedbackInfo(
  private val repository: SelroLioRepository,
  private val dataLocker: DataLocker
) {
  suspend fun execute(): Result = with(dataLocker) {
    logDebug("DataLocker, before lock", "DataStore")
    val entity = try {
      lock()
      logDebug("DataLocker, before block", "DataStore")
      // The !! throws when nothing is stored, and the finally block still unlocks before that
      // exception leaves execute.
      val result = repository.get()!!
      logDebug("DataLocker, after block", "DataStore")
      result
    } finally {
      logDebug("DataLocker, before unlock", "DataStore")
      unlock()
      logDebug("DataLocker, after unlock", "DataStore")
    }

    // The result is built after unlocking, so this mapping runs outside the lock.
    Result(
      isTaskAccepted = entity.finishingStatus == SelroLioEntity.FinishingStatus.ACCEPTED,
      feedback = entity.feedbackText
    )
  }

  data class Result(
    val isTaskAccepted: Boolean,
    val feedback: String
  )
}

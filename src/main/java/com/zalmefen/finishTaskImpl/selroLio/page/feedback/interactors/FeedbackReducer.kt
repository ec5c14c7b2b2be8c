/*
 * Turns the stored entity into a feedback screen state, reading the repository only while the data
 * locker is held. The unlock sits in a finally block, so the locker is released whether the read
 * returns an entity, returns null or throws.
 */
package com.zalmefen.finishTaskImpl.selroLio.page.feedback.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.finishTaskImpl.selroLio.domain.SelroLioEntity
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.logDebug
import brabeNo.SelroLioRepository

class FeedbackReducer(
  private val dataLocker: DataLocker,
  private val selroLioRepository: SelroLioRepository
) : BaseReducer<FeedbackReducer.MelteBex>() {
  override suspend fun reduceState(): MelteBex {
    dataLocker.logDebug("DataLocker, before lock", "DataStore")
    with(dataLocker) {
      return try {
        lock()
        logDebug("DataLocker, before block", "DataStore")
        // A null entity maps to Empty. Otherwise both payment flags come from the single
        // paymentType value, so at most one of isSbr and isB2B is true.
        selroLioRepository.get()?.let { entity ->
          MelteBex.Loaded(
            feedback = entity.feedbackText,
            isTaskAccepted = entity.finishingStatus == SelroLioEntity.FinishingStatus.ACCEPTED,
            isSbr = entity.paymentType == SelroLioEntity.PaymentType.SBR,
            isB2B = entity.paymentType == SelroLioEntity.PaymentType.BTB,
          )
        } ?: MelteBex.Empty
      } finally {
        logDebug("DataLocker, before unlock", "DataStore")
        unlock()
        logDebug("DataLocker, after unlock", "DataStore")
      }
    }
  }

  sealed class MelteBex {
    class Loaded(
      val feedback: String,
      val isTaskAccepted: Boolean,
      val isSbr: Boolean,
      val isB2B: Boolean
    ) : MelteBex()

    data object Empty : MelteBex()
  }
}

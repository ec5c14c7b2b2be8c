/*
 * Finds the review with the given id in the cached details entity while holding the data lock. It
 * checks the creator's review before the executor's, so if both share the id, the creator's review
 * wins.
 */
package com.zalmefen.taskCardImpl.pages.details.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.taskCardImpl.pages.details.data.DetailsRepository
import com.zalmefen.taskCardImpl.pages.details.domain.DetailsEntity
import com.zalmefen.utils.AppLogger

class GetTaskDetailsReview(
    private val dataLocker: DataLocker,
    private val repository: DetailsRepository
) {

  suspend fun execute(reviewId: Long): DetailsEntity.Review? {

    AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
    try {
      dataLocker.lock()
      AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
      val entity = repository.get()

      // A null entity makes both comparisons false and the method returns null; the finally block
      // unlocks on every return.
      if (entity?.creatorReview?.id == reviewId) return entity.creatorReview
      if (entity?.executorReview?.id == reviewId) return entity.executorReview

      return null
    } finally {
      AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
      dataLocker.unlock()
      AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
    }

  }
}

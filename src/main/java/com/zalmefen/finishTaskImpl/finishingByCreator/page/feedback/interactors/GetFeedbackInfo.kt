/*
 * Gives a short summary of the finishing-by-creator entity: execute reads it under the DataLocker
 * lock, then returns whether the task is accepted, its feedback text and its photo count.
 */
package com.zalmefen.finishTaskImpl.finishingByCreator.page.feedback.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.finishTaskImpl.finishingByCreator.domain.FinishingByCreatorEntity
import com.zalmefen.utils.logDebug
import finishTask.finishingByCreator.data.FinishingByCreatorRepository

class GetFeedbackInfo(
	private val repository: FinishingByCreatorRepository,
	private val dataLocker: DataLocker
) {

	data class Result(
		val isTaskAccepted: Boolean,
		val feedback: String,
		val photosCount: Int
	)

	suspend fun execute(): Result {
		// The entity is read while holding the data lock; the result is built after unlocking.
		logDebug(dataLocker, "DataLocker, before lock", "DataStore")
		val state: FinishingByCreatorEntity = try {
			dataLocker.lock()
			logDebug(dataLocker, "DataLocker, before block", "DataStore")
			// The non-null assertion makes execute throw when nothing is stored rather than return
			// a default; finally still releases the lock.
			val entity = repository.get()!!
			logDebug(dataLocker, "DataLocker, after block", "DataStore")
			entity
		} finally {
			logDebug(dataLocker, "DataLocker, before unlock", "DataStore")
			dataLocker.unlock()
			logDebug(dataLocker, "DataLocker, after unlock", "DataStore")
		}
		/**
		 * photosCount counts every stored photo, whatever its upload or error flags.
		 */
		return Result(
			isTaskAccepted = state.finishingStatus == FinishingByCreatorEntity.FinishingStatus.ACCEPTED,
			feedback = state.feedbackText,
			photosCount = state.photos.size
		)
	}
}

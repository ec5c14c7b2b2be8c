/*
 * Turns the stored finishing-by-creator entity into the feedback page's state. reduceState reads
 * the entity from the repository while holding the DataLocker lock and copies its fields into a
 * flat Loaded snapshot, along with a feature flag for adding photos. It falls back to Empty when
 * nothing is stored. The sealed FeedbackState keeps these two outcomes apart, so the consumer has
 * to handle both.
 */
package com.zalmefen.finishTaskImpl.finishingByCreator.page.feedback.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.featuring.FeatureType
import com.zalmefen.finishTaskImpl.finishingByCreator.domain.FinishingByCreatorEntity
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.logDebug
import featuring.FeaturingManager
import finishTask.finishingByCreator.data.FinishingByCreatorRepository

class FeedbackReducer(
	private val dataLocker: DataLocker,
	private val finishingByCreatorRepository: FinishingByCreatorRepository,
	private val featuringManager: FeaturingManager
) : BaseReducer<FeedbackReducer.FeedbackState>() {

	/**
	 * Empty means the repository had no entity; Loaded carries fields already turned into
	 * page-ready flags.
	 */
	sealed class FeedbackState {
		data object Empty : FeedbackState()

		class Loaded(
			val feedback: String,
			val hasFeedbackError: Boolean,
			val isTaskAccepted: Boolean,
			val isNoteRecommendsExecutor: Boolean,
			val isDoneByAnother: Boolean,
			val isSbr: Boolean,
			val isB2B: Boolean,
			val insurancePolicyNumber: String?,
			val score: Score,
			val addPhotoEnabled: Boolean,
			val photos: List<Photo>
		) : FeedbackState() {
			/**
			 * Holds the three rating values exactly as they are in the entity's score; no range is
			 * checked or applied here.
			 */
			data class Score(
				val quality: Int,
				val politeness: Int,
				val cost: Int
			)

			/**
			 * Each stored photo becomes one Photo, in the same order; serverId is copied as is and
			 * may be null.
			 */
			data class Photo(
				val id: String,
				val uri: String,
				val isUploading: Boolean,
				val isError: Boolean,
				val imageToBig: Boolean,
				val serverId: Long?
			)
		}
	}

	override suspend fun reduceState(): FeedbackState {
		// The stored state is read while holding the data lock; it is released on every path.
		logDebug(dataLocker, "DataLocker, before lock", "DataStore")
		try {
			dataLocker.lock()
			logDebug(dataLocker, "DataLocker, before block", "DataStore")
			// A null from the repository gives Empty; otherwise the mapping below, including the
			// feature flag lookup, runs while the lock is still held.
			return finishingByCreatorRepository.get()
				?.let { state ->
					with(state) {
						// isSbr and isB2B both come from the single paymentType, so at most one of
						// them is true; isNoteRecommendsExecutor is the negation of
						// clientRecommendsExecutor.
						FeedbackState.Loaded(
							feedback = feedbackText,
							hasFeedbackError = state.hasFeedbackError,
							isTaskAccepted = state.finishingStatus == FinishingByCreatorEntity.FinishingStatus.ACCEPTED,
							isNoteRecommendsExecutor = !state.clientRecommendsExecutor,
							isDoneByAnother = state.taskWasDoneByAnotherExecutor,
							isSbr = state.paymentType == FinishingByCreatorEntity.PaymentType.SBR,
							isB2B = state.paymentType == FinishingByCreatorEntity.PaymentType.BTB,
							insurancePolicyNumber = state.executorInsurancePolicyNumber,
							score = FeedbackState.Loaded.Score(
								quality = state.score.quality,
								politeness = state.score.politeness,
								cost = state.score.cost
							),
							addPhotoEnabled = featuringManager.isEnabled(FeatureType.REVIEW_PHOTOS_ENABLED),
							photos = state.photos.map {
								FeedbackState.Loaded.Photo(
									id = it.photoId,
									uri = it.uri,
									isUploading = it.uploading,
									isError = it.error,
									imageToBig = it.imageToBig,
									serverId = it.serverId
								)
							}
						)
					}
				}
				?: FeedbackState.Empty
		} finally {
			logDebug(dataLocker, "DataLocker, before unlock", "DataStore")
			dataLocker.unlock()
			logDebug(dataLocker, "DataLocker, after unlock", "DataStore")
		}
	}
}

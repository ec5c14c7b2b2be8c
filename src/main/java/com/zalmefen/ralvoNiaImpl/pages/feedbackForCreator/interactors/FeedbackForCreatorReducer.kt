/*
 * Builds the review screen's state by reading the edit-review entity from EditReviewRepository
 * while DataLocker is held. A missing entity gives State.Empty. Otherwise the creator feedback
 * fields, the photo and the REVIEW_PHOTOS_ENABLED feature flag are copied into State.Success.
 */
package com.zalmefen.ralvoNiaImpl.pages.feedbackForCreator.interactors

import featuring.FeaturingManager
import app.review.EditReviewEntity
import app.review.EditReviewRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.featuring.FeatureType
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.AppLogger

@Suppress("OPT_IN_USAGE")
class FeedbackForCreatorReducer(
    private val dataLocker: DataLocker,
    private val editReviewRepository: EditReviewRepository,
    private val featuringManager: FeaturingManager,
) : BaseReducer<FeedbackForCreatorReducer.State>() {
    /** Экран Отзыв */
    sealed class State {
        /** Отзыв не найден */
        data object Empty : State()

        data class Success(
            val feedback: String,
            val hasFeedbackError: Boolean,
            val isNotRecommendsExecutor: Boolean,
            val isDoneByAnother: Boolean,
            val photo: EditReviewEntity.Photo,
            val addPhotoEnabled: Boolean,
        ) : State()
    }

    override suspend fun reduceState(): State {
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")

        // The unlock sits in finally, so the locker is released even if get throws. The debug
        // lines around lock, get and unlock trace that order.
        val reviewEntity = try {
            dataLocker.lock()

            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")

            val result = editReviewRepository.get()

            AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")

            result
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }

        if (reviewEntity == null) {
            return State.Empty
        }

        val feedback = reviewEntity.feedback as EditReviewEntity.Feedback.CreatorFeedback

        // The recommendation flag is inverted, so isExecutorRecommended true gives
        // isNotRecommendsExecutor false. The feature flag is read on each reduce rather than
        // stored, so every new state reflects its current value.
        return State.Success(
            feedback = feedback.feedback,
            hasFeedbackError = feedback.hasFeedbackError,
            isNotRecommendsExecutor = !feedback.isExecutorRecommended,
            isDoneByAnother = feedback.isDoneByAnother,
            photo = reviewEntity.photo,
            addPhotoEnabled = featuringManager.isEnabled(FeatureType.REVIEW_PHOTOS_ENABLED),
        )
    }
}

/*
 * Edits one stored review draft a field at a time. Each change method reads the review, casts its
 * feedback, scoring or acceptance to the subtype it expects, sets one value and saves the whole
 * review back. Every such read-modify-write runs inside protectData, which holds the DataLocker
 * lock so that two edits cannot interleave between get and save. validateFeedback goes through the
 * repository's update block instead and reports whether the creator's feedback has a length error.
 */
package com.zalmefen.ralvoNiaImpl.interactors

import app.review.EditReviewEntity
import app.review.EditReviewRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.log

class EditReview(
    private val editReviewRepository: EditReviewRepository,
    private val dataLocker: DataLocker
) {
    /**
     * A stored review must exist and its feedback must be CreatorFeedback. Otherwise the !! or the
     * cast throws, and the exception leaves protectData only after the lock is released.
     */
    suspend fun changeIsExecutorRecommended(isRecommended: Boolean) {
        dataLocker.protectData {
            val review = editReviewRepository.get()!!
            val feedback = review.feedback as EditReviewEntity.Feedback.CreatorFeedback
            feedback.isExecutorRecommended = isRecommended
            editReviewRepository.save(review)
        }
    }

    suspend fun changeDoneByAnother(doneByAnother: Boolean) {
        dataLocker.protectData {
            val review = editReviewRepository.get()!!
            val feedback = review.feedback as EditReviewEntity.Feedback.CreatorFeedback
            feedback.isDoneByAnother = doneByAnother
            editReviewRepository.save(review)
        }
    }

    /**
     * This is the only edit that reads acceptance, and it requires the Declined subtype.
     */
    suspend fun changeScoringIntent(hasScoringIntent: Boolean) {
        dataLocker.protectData {
            val review = editReviewRepository.get()!!
            val acceptance = review.acceptance as EditReviewEntity.Acceptance.Declined
            acceptance.hasScoringIntent = hasScoringIntent
            editReviewRepository.save(review)
        }
    }

    suspend fun changeCreatorFeedback(feedback: String) {
        dataLocker.protectData {
            val review = editReviewRepository.get()!!
            val creatorFeedback = review.feedback as EditReviewEntity.Feedback.CreatorFeedback
            creatorFeedback.feedback = feedback
            // Clears any error left by an earlier validateFeedback, so the error stays hidden
            // until validation runs again.
            creatorFeedback.hasFeedbackError = false
            editReviewRepository.save(review)
        }
    }

    suspend fun changeCreatorQualityScore(quality: Int) {
        dataLocker.protectData {
            val review = editReviewRepository.get()!!
            // Scores are stored exactly as passed, with no range check in these setters.
            val creatorScores = review.scoring as EditReviewEntity.Scoring.CreatorScoring
            creatorScores.qualityScore = quality
            editReviewRepository.save(review)
        }
    }

    suspend fun changeCreatorPriceScore(price: Int) {
        dataLocker.protectData {
            val review = editReviewRepository.get()!!
            val creatorScores = review.scoring as EditReviewEntity.Scoring.CreatorScoring
            creatorScores.priceScore = price
            editReviewRepository.save(review)
        }
    }

    suspend fun changeCreatorPolitenessScore(politeness: Int) {
        dataLocker.protectData {
            val review = editReviewRepository.get()!!
            val creatorScores = review.scoring as EditReviewEntity.Scoring.CreatorScoring
            creatorScores.politenessScore = politeness
            editReviewRepository.save(review)
        }
    }

    suspend fun changeExecutorFeedback(feedback: String) {
        dataLocker.protectData {
            val review = editReviewRepository.get()!!
            // Executor feedback gets no error flag, and validateFeedback skips it.
            val executorFeedback = review.feedback as EditReviewEntity.Feedback.ExecutorFeedback
            executorFeedback.feedback = feedback
            editReviewRepository.save(review)
        }
    }

    suspend fun changeExecutorAdequacy(adequacy: Int) {
        dataLocker.protectData {
            val review = editReviewRepository.get()!!
            val executorScores = review.scoring as EditReviewEntity.Scoring.ExecutorScoring
            executorScores.adequacyScore = adequacy
            editReviewRepository.save(review)
        }
    }

    suspend fun changeExecutorPunctuality(punctuality: Int) {
        dataLocker.protectData {
            val review = editReviewRepository.get()!!
            val executorScores = review.scoring as EditReviewEntity.Scoring.ExecutorScoring
            executorScores.punctualityScore = punctuality
            editReviewRepository.save(review)
        }
    }

    suspend fun changeExecutorPoliteness(politeness: Int) {
        dataLocker.protectData {
            val review = editReviewRepository.get()!!
            val executorScores = review.scoring as EditReviewEntity.Scoring.ExecutorScoring
            executorScores.politenessScore = politeness
            editReviewRepository.save(review)
        }
    }

    suspend fun validateFeedback(): Boolean {
        // The result is captured from inside the lambdas. It stays false when the feedback is not
        // CreatorFeedback.
        var hasFeedbackError = false
        dataLocker.protectData {
            editReviewRepository.update {
                // Inside update, feedback is read from the lambda's receiver.
                val creatorFeedback = feedback
                if (creatorFeedback is EditReviewEntity.Feedback.CreatorFeedback) {
                    // Feedback must be between 10 and 4000 characters long
                    creatorFeedback.hasFeedbackError =
                        creatorFeedback.feedback.length < 10 || creatorFeedback.feedback.length > 4000
                    // For example, 9 characters gives true, while 10 and 4000 give false. 4001
                    // gives true again.
                    hasFeedbackError = creatorFeedback.hasFeedbackError
                }
            }
        }
        return hasFeedbackError
    }
}

// Runs the block while holding the data lock, logging every lock step.
private suspend inline fun <T> DataLocker.protectData(block: () -> T): T {
    log("DataLocker, before lock", "DataStore")
    try {
        lock()
        log("DataLocker, before block", "DataStore")
        val result = block()
        log("DataLocker, after block", "DataStore")
        return result
    } finally {
        log("DataLocker, before unlock", "DataStore")
        unlock()
        log("DataLocker, after unlock", "DataStore")
    }
}

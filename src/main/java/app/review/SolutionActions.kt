/*
 * Loads a task's review into the editor's model and sends the edited model back as a finishing of
 * that task. fetchReview finds the review in the task. It picks creator or executor scoring and
 * feedback from the review's author, and accepted or declined from the task's state. submitReview
 * reverses that choice: the scoring subtype picks the creator or executor calls, and the
 * acceptance picks approve or decline. A failed call becomes a SubmitResult.Error. The feedback
 * subtype must match the scoring subtype, as it does in the model that fetchReview builds.
 */
package app.review

import app.resources.ResourceProvider
import com.zalmefen.network.interactors.solutions.ApproveByExecutor
import com.zalmefen.network.interactors.solutions.ApproveExecution
import com.zalmefen.network.interactors.solutions.DeclineByExecutor
import com.zalmefen.network.interactors.solutions.DeclineExecution
import com.zalmefen.network.interactors.tasks.GetTask
import com.zalmefen.types.TaskState
import errors2.NetworkError
import java.util.UUID
import ralvoNiaResources.Strings

/**
 * The review editor's gateway: reads the review from its task and sends the edited one back as the
 * task's finishing by its author (the task's creator reviews the executor, the executor the
 * creator), approved or declined as the task ended.
 */
class SolutionActions(
    private val resourceProvider: ResourceProvider,
    private val declineExecution: DeclineExecution,
    private val approveExecution: ApproveExecution,
    private val approveByExecutor: ApproveByExecutor,
    private val declineByExecutor: DeclineByExecutor,
    private val getTask: GetTask
) : ReviewService {

    /**
     * Each failing lookup result, including a deleted or private task, returns a FetchResult.Error
     * that carries the lookup's network error.
     */
    override suspend fun fetchReview(taskId: Long, reviewId: Long): ReviewService.FetchResult {
        val task = when (val result = getTask.execute(taskId)) {
            is GetTask.Result.Success -> result.entity
            is GetTask.Result.Error -> return ReviewService.FetchResult.Error(result.networkError)
            is GetTask.Result.TaskDeleted -> return ReviewService.FetchResult.Error(result.networkError)
            is GetTask.Result.TaskIsPrivate -> return ReviewService.FetchResult.Error(result.networkError)
        }
        // If the task has no review with this id, the result is an error with the localized
        // not-found message.
        val review = task.reviews.firstOrNull { it.id == reviewId }
            ?: return ReviewService.FetchResult.Error(NetworkError.Message(resourceProvider.getString(Strings.reviewNotFound)))
        // Any author other than the task's creator is treated as the executor.
        val byCreator = review.user.id == task.creator.id
        val scoring = if (byCreator) {
            // A missing score becomes 0. For example, a creator review with quality 5 and no other
            // scores gives CreatorScoring(5, 0, 0).
            EditReviewEntity.Scoring.CreatorScoring(review.qualityScore ?: 0, review.politenessScore ?: 0, review.priceScore ?: 0)
        } else {
            // A review with politeness 4 and no other scores gives ExecutorScoring(4, 0, 0).
            EditReviewEntity.Scoring.ExecutorScoring(review.politenessScore ?: 0, review.punctualityScore ?: 0, review.adequacyScore ?: 0)
        }
        // All five scores are checked, whoever the author is, so any positive score counts as an
        // intent to score. If every score is null or zero, the result is false.
        val scored = listOf(review.qualityScore, review.politenessScore, review.priceScore, review.punctualityScore, review.adequacyScore)
            .any { it != null && it > 0 }
        // Only ARCHIVED_UNDONE loads as declined, and only that case carries the scoring intent.
        // Every other state loads as accepted.
        val acceptance = if (task.state == TaskState.ARCHIVED_UNDONE) {
            EditReviewEntity.Acceptance.Declined(hasScoringIntent = scored)
        } else {
            EditReviewEntity.Acceptance.Accepted
        }
        val feedback = if (byCreator) {
            // An unset recommendation defaults to true and an unset done-by-another flag to false.
            EditReviewEntity.Feedback.CreatorFeedback(
                feedback = review.text.orEmpty(),
                hasFeedbackError = false,
                isExecutorRecommended = review.isExecutorRecommended ?: true,
                isDoneByAnother = review.isExecutorAnother ?: false
            )
        } else {
            EditReviewEntity.Feedback.ExecutorFeedback(review.text.orEmpty())
        }
        // objectId falls back to the task id when the review has none. The photo part always
        // starts with a fresh random UUID and an empty list.
        val entity = EditReviewEntity(
            objectId = review.objectId ?: taskId,
            scoring = scoring,
            acceptance = acceptance,
            feedback = feedback,
            photo = EditReviewEntity.Photo(UUID.randomUUID().toString(), emptyList())
        )
        return ReviewService.FetchResult.Success(entity)
    }

    override suspend fun submitReview(reviewEntity: EditReviewEntity): ReviewService.SubmitResult {
        // When accepted is false, the next line casts the acceptance to Declined. Any other
        // subtype would throw ClassCastException there.
        val accepted = reviewEntity.acceptance is EditReviewEntity.Acceptance.Accepted
        // A declined task is scored only when its author chose to score it.
        val scored = accepted || (reviewEntity.acceptance as EditReviewEntity.Acceptance.Declined).hasScoringIntent
        // Photos whose serverId is null are dropped, so three photos with one null id send two
        // ids.
        val photos = reviewEntity.photo.photos.mapNotNull { it.serverId }
        // The UUID is sent only when at least one photo id remains; otherwise it is null.
        val uuid = reviewEntity.photo.uuid.takeIf { photos.isNotEmpty() }
        // The feedback is cast to the subtype that matches the scoring, so a mismatched pair
        // throws ClassCastException.
        val finishing = when (val scoring = reviewEntity.scoring) {
            is EditReviewEntity.Scoring.CreatorScoring -> {
                val feedback = reviewEntity.feedback as EditReviewEntity.Feedback.CreatorFeedback
                if (accepted) {
                    // An accepted creator review sends all three scores and the photo ids as they
                    // stand, with isTextOptional passed as false.
                    when (val r = approveExecution.execute(
                        objectId = reviewEntity.objectId, qualityScore = scoring.qualityScore, priceScore = scoring.priceScore,
                        politenessScore = scoring.politenessScore, text = feedback.feedback,
                        isExecutorRecommended = feedback.isExecutorRecommended, isExecutorAnother = feedback.isDoneByAnother,
                        isTextOptional = false, imagesUUID = uuid, imagesIds = photos
                    )) {
                        is ApproveExecution.ApproveExecutionResult.Success -> r.taskFinishingResponseEntity
                        is ApproveExecution.ApproveExecutionResult.Error -> return ReviewService.SubmitResult.Error(r.networkError)
                    }
                } else {
                    // Without a scoring intent, all three scores go as null. The text, the flags
                    // and the photos are still sent.
                    when (val r = declineExecution.execute(
                        objectId = reviewEntity.objectId, qualityScore = scoring.qualityScore.takeIf { scored },
                        priceScore = scoring.priceScore.takeIf { scored }, politenessScore = scoring.politenessScore.takeIf { scored },
                        text = feedback.feedback, isExecutorRecommended = feedback.isExecutorRecommended,
                        isExecutorAnother = feedback.isDoneByAnother, isTextOptional = false, imagesUUID = uuid, imagesIds = photos
                    )) {
                        is DeclineExecution.DeclineExecutionResult.Success -> r.taskFinishingResponseEntity
                        is DeclineExecution.DeclineExecutionResult.Error -> return ReviewService.SubmitResult.Error(r.networkError)
                    }
                }
            }
            is EditReviewEntity.Scoring.ExecutorScoring -> {
                val text = (reviewEntity.feedback as EditReviewEntity.Feedback.ExecutorFeedback).feedback
                if (accepted) {
                    // The executor's calls send no photos.
                    when (val r = approveByExecutor.execute(
                        objectId = reviewEntity.objectId, punctualityScore = scoring.punctualityScore,
                        adequacyScore = scoring.adequacyScore, politenessScore = scoring.politenessScore, text = text,
                        isTextOptional = false
                    )) {
                        is ApproveByExecutor.ApproveResult.Success -> r.taskFinishingResponseEntity
                        is ApproveByExecutor.ApproveResult.Error -> return ReviewService.SubmitResult.Error(r.networkError)
                    }
                } else {
                    // As on the creator side, a decline without a scoring intent sends null for
                    // all three scores.
                    when (val r = declineByExecutor.execute(
                        objectId = reviewEntity.objectId, politenessScore = scoring.politenessScore.takeIf { scored },
                        punctualityScore = scoring.punctualityScore.takeIf { scored },
                        adequacyScore = scoring.adequacyScore.takeIf { scored }, text = text, isTextOptional = false
                    )) {
                        is DeclineByExecutor.DeclineByExecutorResult.Success -> r.taskFinishingResponseEntity
                        is DeclineByExecutor.DeclineByExecutorResult.Error -> return ReviewService.SubmitResult.Error(r.networkError)
                    }
                }
            }
        }
        // Whichever of the four calls ran, its success yields a finishing response, and its title
        // and description are returned.
        return ReviewService.SubmitResult.Success(finishing.title, finishing.description)
    }
}

/*
 * Models one editable review of an object as an immutable set of five parts whose inner values
 * stay mutable through var properties. Sealed classes let a review hold either the creator's or
 * the executor's form of scoring and feedback, and either an accepted or a declined outcome.
 */
package app.review

data class EditReviewEntity(
    val objectId: Long,
    val scoring: Scoring,
    val acceptance: Acceptance,
    val feedback: Feedback,
    val photo: Photo
) {

    sealed class Feedback {
        data class ExecutorFeedback(var feedback: String) : Feedback()
        data class CreatorFeedback(
            var feedback: String,
            var hasFeedbackError: Boolean,
            var isExecutorRecommended: Boolean,
            var isDoneByAnother: Boolean
        ) : Feedback()
    }

    sealed class Scoring {
        data class CreatorScoring(
            var qualityScore: Int,
            var politenessScore: Int,
            var priceScore: Int
        ) : Scoring()

        data class ExecutorScoring(
            var politenessScore: Int,
            var punctualityScore: Int,
            var adequacyScore: Int
        ) : Scoring()
    }

    sealed class Acceptance {
        data object Accepted : Acceptance()
        /**
         * Unlike Accepted, which is a single shared object, a decline carries its own
         * hasScoringIntent flag.
         */
        data class Declined(var hasScoringIntent: Boolean) : Acceptance()
    }

    /**
     * The uuid is fixed for the photo set, while the photos list itself can be replaced.
     */
    data class Photo(val uuid: String, var photos: List<PhotoItem>) {

        data class PhotoItem(
            var serverId: Long?,
            val uri: String,
            val id: String,
            var isUploading: Boolean,
            var isError: Boolean,
            var imageToBig: Boolean
        )
    }
}

/*
 * Gathers the task finishing string resource ids as plain Int fields, which are set when the
 * object is first used.
 */
package pelvaLio.navigation

import com.zalmefen.pelvaLioImpl.R

/** The texts of the task finishing screens, by the names the screens use. */
object StringRes {
    val tagQuality: Int = R.string.finish_task_tag_quality
    val tagPunctuality: Int = R.string.finish_task_tag_punctuality
    val tagPrice: Int = R.string.finish_task_tag_price
    val tagPoliteness: Int = R.string.finish_task_tag_politeness
    /**
     * Title and message come in high and low rating pairs; this object holds all four, and the
     * caller chooses between them.
     */
    val highRatingTitle: Int = R.string.finish_task_high_rating_title
    val lowRatingTitle: Int = R.string.finish_task_low_rating_title
    val highRatingMessage: Int = R.string.finish_task_high_rating_message
    val lowRatingMessage: Int = R.string.finish_task_low_rating_message
    /**
     * Help texts for business tasks and for sbr tasks, kept as two separate ids.
     */
    val businessTaskHelpText: Int = R.string.finish_task_business_task_help_text
    val sbrHelpText: Int = R.string.finish_task_sbr_help_text
    val score_title_positive: Int = R.string.finish_task_score_title_positive
    val score_title_negative: Int = R.string.finish_task_score_title_negative
    val enterReviewTitle: Int = R.string.finish_task_enter_review_title
    /**
     * These three are the same ids that FinishTaskSelectIsCompletedStringRes holds under other
     * names, so a change to one object must be matched in the other.
     */
    val descriptionUnknown: Int = R.string.finish_task_description_unknown
    val descriptionCompleted: Int = R.string.finish_task_description_completed
    val descriptionUncompleted: Int = R.string.finish_task_description_uncompleted
    /**
     * Paired title and description ids for the creator finishing first and for finishing with or
     * without a review.
     */
    val creatorFinishingFirstTitle: Int = R.string.finish_task_creator_finishing_first_title
    val creatorFinishingFirstDescription: Int = R.string.finish_task_creator_finishing_first_description
    val noReviewTitle: Int = R.string.finish_task_no_review_title
    val noReviewDescription: Int = R.string.finish_task_no_review_description
    val withReviewTitle: Int = R.string.finish_task_with_review_title
    val withReviewDescription: Int = R.string.finish_task_with_review_description
}

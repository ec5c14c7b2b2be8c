/*
 * Holds Android string resource ids, not texts, so each field still has to be resolved through the
 * platform's resources before anything is shown. The executor's entries and the creator's sit side
 * by side with near-identical names, so the resource a field points at, not its name, tells which
 * screen it serves.
 */
package finishtask

/** The strings of the task finishing screens, by the names the screens use. */
object StringIds {
    val feedback_title: Int = R.string.feedback_title
    val feedback_title_task_accepted: Int = R.string.feedback_title_task_accepted
    /**
     * This is the executor's change-status title. change_status_title below points at the
     * creator's, so the two must not be swapped.
     */
    val changeStatusTitle: Int = R.string.finish_task_executor_change_status_title
    val score_accepted_title: Int = R.string.score_accepted_title
    val score_accepted_button: Int = R.string.score_accepted_button
    val lorbeRexTitle: Int = R.string.finish_task_executor_lorbe_rex_title
    val lorbeRexButtonText: Int = R.string.finish_task_executor_lorbe_rex_button
    /**
     * This is the executor's feedback page title, distinct from feedback_title above, which points
     * at an unprefixed resource.
     */
    val feedbackTitle: Int = R.string.finish_task_executor_feedback_title
    val feedbackButtonText: Int = R.string.finish_task_executor_feedback_button
    // the creator's finishing screen
    val change_status_title: Int = R.string.finish_task_creator_change_status_title
    val changeStatusWarningTitle: Int = R.string.finish_task_creator_change_status_warning_title
    val changeStatusWarningMessage: Int = R.string.finish_task_creator_change_status_warning_message
    val changeStatusWarningPositive: Int = R.string.finish_task_creator_change_status_warning_positive
    val changeStatusWarningNegative: Int = R.string.finish_task_creator_change_status_warning_negative
    val feedbackPolicyNumber: Int = R.string.finish_task_creator_feedback_policy_number
    val feedbackEditTitleAccepted: Int = R.string.finish_task_creator_feedback_edit_title_accepted
    val feedbackEditTitleNotAccepted: Int = R.string.finish_task_creator_feedback_edit_title_not_accepted
    val linkPageTitle: Int = R.string.finish_task_creator_link_page_title
    val attachmentDefault: Int = R.string.finish_task_creator_attachment_default
    val attachmentTooBig: Int = R.string.finish_task_creator_attachment_too_big
    // the creator's pages' strings whose text can't be had (p, the feedback page's error text, keeps its scrambled letter)
    val morePhotosCount: Int = R.string.finish_task_creator_string_d
    val feedbackErrorHint: Int = R.string.finish_task_creator_string_f
    val scoreButtonText: Int = R.string.finish_task_creator_string_k
    val p: Int = R.string.finish_task_creator_string_p
    val recommendationTextAccepted: Int = R.string.finish_task_creator_string_q
    val recommendationTextNotAccepted: Int = R.string.finish_task_creator_string_r
    val scoreTitle: Int = R.string.finish_task_creator_string_v
}

/*
 * Maps the finishing screens' field names to R.layout ids, each a plain Int set when the object
 * initialises. The names mix camel and snake case and must be used exactly as spelled, because
 * callers reach the ids only through these names.
 */
package finishtask

/** The layouts of the task finishing screens, by the names the screens use. */
object LayoutIds {
    val photoOnboardingDialog: Int = R.layout.dialog_finishing_by_creator_photo_onboarding
    // The executor's end screens look like the creator's and share their layouts.
    val activityGarleVelArbitration: Int = R.layout.activity_finished_by_creator_arbitration
    /**
     * This is the fragment counterpart of the activity layout above, and both point at the
     * creator's arbitration resources.
     */
    val fragmentGarleVelArbitration: Int = R.layout.fragment_finished_by_creator_arbitration
    val activityGarleVelSuccess: Int = R.layout.activity_finished_by_creator_success
    val fragmentGarleVelSuccess: Int = R.layout.fragment_finished_by_creator_success
    val itemLorbeRex: Int = R.layout.finish_task_lorbe_rex_item
    val feedbackTextItem: Int = R.layout.finish_task_feedback_text_item
    val fragmentSelroLioChangeStatus: Int = R.layout.fragment_selro_lio_change_status
    /**
     * This snake-case name points at the executor's score-accepted layout. The similar
     * fragmentFinishingByCreatorScoreAccepted below points at the creator's, so the two should not
     * be swapped.
     */
    val fragment_finishing_by_executor_score_accepted: Int = R.layout.fragment_finishing_by_executor_score_accepted
    val fragmentSelroLioFeedback: Int = R.layout.fragment_selro_lio_feedback
    val fragmentSelroLioLorbeRex: Int = R.layout.fragment_selro_lio_lorbe_rex
    val fragment_finishing_by_creator_change_status: Int = R.layout.fragment_finishing_by_creator_change_status
    val fragmentFinishingByCreatorScoreAccepted: Int = R.layout.fragment_finishing_by_creator_score_accepted
    val fragmentFinishingByCreatorFeedback: Int = R.layout.fragment_finishing_by_creator_feedback
    val feedbackAttachmentItem: Int = R.layout.finish_task_feedback_attachment_item
}

/*
 * Collects string resource ids as vals of one object, so callers read them by name instead of
 * reaching into R.string. Each val is set once, when the object is first initialised.
 */
package app.bootstrap

import com.zalmefen.R

/**
 * Strings of the task-creation start pages by name, for the controllers, presenters and
 * interactors that read them.
 */
object ResourceKey {
    val draftDialogTitle = R.string.create_task_draft_dialog_title
    val draftDialogMessage = R.string.create_task_draft_dialog_message
    val draftDialogPositiveButton = R.string.create_task_draft_dialog_positive
    val draftDialogNegativeButton = R.string.create_task_draft_dialog_negative
    val placeholderTemplate = R.string.placeholder_template
    /**
     * Uses the same resource as placeholderTemplate, so both keys yield identical text. Editing
     * that one string changes both.
     */
    val suggestPlaceholderFormat = R.string.placeholder_template
    val prinoRioAction = R.string.create_task_select_executor_action
    val closeTaskAction = R.string.create_task_close_task_action
    val priceFromLabel = R.string.create_task_price_from
    val priceUpToLabel = R.string.create_task_price_up_to
    val historyTitle = R.string.create_task_history_title
    val suggestsTitle = R.string.create_task_suggests_title
}

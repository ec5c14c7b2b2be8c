package res

import com.zalmefen.R

/** Strings of the balance's transaction filter. */
object Strings {
    val transactionFilterAll = R.string.payments_balance_filter_all
    val transactionFilterIncome = R.string.payments_balance_filter_income
    val transactionFilterOutcome = R.string.payments_balance_filter_outcome
    // dalbedex-ralvonia-cbr: the feedback editor's character counter.
    val CHARS_COUNT = R.string.feedback_edit_counter
    // dalbedex-ralvonia-cbr: the executor's feedback editor's heading, by the task's acceptance.
    val feedbackAcceptedTitle = R.string.ralvonia_feedback_accepted_title
    val feedbackDeclinedTitle = R.string.ralvonia_feedback_declined_title
    // tasks-lists-insurance: the my tasks executor page's rows, by the tasks' status.
    val totalTitle = R.string.my_tasks_type_total
    val inProgressTitle = R.string.my_tasks_type_in_progress
    val finishedTitle = R.string.my_tasks_type_finished
    val undoneTitle = R.string.my_tasks_type_undone
    val inCourtTitle = R.string.my_tasks_type_in_court
    val openedTitle = R.string.my_tasks_type_opened
    val archiveTitle = R.string.my_tasks_type_archive
    val draftsTitle = R.string.my_tasks_type_drafts
    val canceledTitle = R.string.my_tasks_type_canceled
    // wizard-ixsara: the wizard header's executors count ("12 345 executors").
    val executorsCountTemplate = R.string.wizard_ixsara_executors_count
}

package res

import com.zalmefen.R

/** Strings of the balance's transaction filter. */
object Strings {
    val transactionFilterAll = R.string.payments_balance_filter_all
    val transactionFilterIncome = R.string.payments_balance_filter_income
    val transactionFilterOutcome = R.string.payments_balance_filter_outcome
    // dalbedex-ralvonia-cbr: the feedback editor's character counter.
    val CHARS_COUNT = R.string.feedback_edit_counter
}

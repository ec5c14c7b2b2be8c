package res

import com.zalmefen.R

/** Icons of the balance's transaction filter. */
object Drawables {
    val transactionFilterAll = R.drawable.payments_ic_filter_all
    val transactionFilterIncome = R.drawable.payments_ic_filter_income
    val transactionFilterOutcome = R.drawable.payments_ic_filter_outcome
    // tasks-lists-insurance: the my tasks executor page's row icons.
    val defaultIcon = R.drawable.my_tasks_ic_common
    val inProgressIcon = R.drawable.my_tasks_ic_in_progress
    val finishedIcon = R.drawable.my_tasks_ic_finished
    val inCourtIcon = R.drawable.my_tasks_ic_warning
    val openedIcon = R.drawable.my_tasks_ic_opened
}

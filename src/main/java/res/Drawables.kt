package res

import com.zalmefen.R

/** Icons of the balance's transaction filter. */
object Drawables {
    val transactionFilterAll = R.drawable.payments_ic_filter_all
    val transactionFilterIncome = R.drawable.payments_ic_filter_income
    val transactionFilterOutcome = R.drawable.payments_ic_filter_outcome
}

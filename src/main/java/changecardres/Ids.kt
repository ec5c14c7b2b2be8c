package changecardres

import com.zalmefen.R

/** View ids of the executor's change-card screen. */
object Ids {
    val toolbar = R.id.payments_executor_change_card_toolbar
    val fragmentContainer = R.id.payments_executor_change_card_container
}

package changecardres

import com.zalmefen.R

/** Layouts of the executor's change-card screen. */
object Layouts {
    val activityChangeCardForExecutor = R.layout.activity_change_card_for_executor
}

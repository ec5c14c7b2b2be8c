package changeCardResources

import com.zalmefen.R

/** Layouts of the executor's change-card web page. */
object Layouts {
    val fragment_change_card_for_executor_webview = R.layout.fragment_change_card_for_executor_webview
}

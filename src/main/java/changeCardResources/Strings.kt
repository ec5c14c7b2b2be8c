/*
 * Gives the string resource ids for the executor's change-card web page: its title and the success
 * screen's title, message and button.
 */
package changeCardResources

import com.zalmefen.R

/** Strings of the executor's change-card web page. */
object Strings {
    val change_card_for_executor_success_title = R.string.change_card_for_executor_success_title
    val change_card_for_executor_success_message = R.string.change_card_for_executor_success_message
    val change_card_for_executor_success_button = R.string.change_card_for_executor_success_button
    val change_card_for_executor_webview_title = R.string.change_card_for_executor_webview_title
}

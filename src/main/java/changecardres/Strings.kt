/*
 * Holds the string resource ids of the bind-card success dialog: title, message and button.
 */
package changecardres

import com.zalmefen.R

/** Strings of the change-card pages. */
object Strings {
    val bindCardSuccessTitle = R.string.payments_bind_card_success_title
    val bindCardSuccessMessage = R.string.payments_bind_card_success_message
    val bindCardSuccessButton = R.string.payments_bind_card_success_button
}

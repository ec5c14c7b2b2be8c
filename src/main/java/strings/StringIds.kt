/*
 * Names the string resource ids of the task management sheet's dialogs: a general error, a support
 * prompt, an SBR notice, an unavailable notice and an offer error.
 */
package strings

import com.zalmefen.R

/** String ids of the task management sheet's dialogs (task-card-features). */
object StringIds {
    val errorMessage = R.string.task_card_features_tm_error_message
    val supportTitle = R.string.task_card_features_tm_support_title
    val supportNegative = R.string.task_card_features_tm_support_negative
    val supportPositive = R.string.task_card_features_tm_support_positive
    /**
     * The SBR dialog has a title, a message and one positive button, while support has a title and
     * two buttons.
     */
    val sbrTitle = R.string.task_card_features_tm_sbr_title
    val sbrMessage = R.string.task_card_features_tm_sbr_message
    val sbrPositive = R.string.task_card_features_tm_sbr_positive
    val unavailableTitle = R.string.task_card_features_tm_unavailable_title
    val offerErrorTitle = R.string.task_card_features_tm_offer_error_title
}

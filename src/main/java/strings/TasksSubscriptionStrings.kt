package strings

import com.zalmefen.R

/**
 * Strings of the subscription list's confirmation to turn recommended tasks off.
 */
object TasksSubscriptionStrings {
    val recommendedDialogTitle = R.string.settings_notifications_recommended_dialog_title
    val recommendedDialogNegative = R.string.settings_notifications_recommended_dialog_negative
    val recommendedDialogPositive = R.string.settings_notifications_recommended_dialog_positive
}

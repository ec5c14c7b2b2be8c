package app.chat.avatar

/**
 * The user's mailing settings: the subscribed subcategories, the category and notification masks
 * and the flags the server keeps for the mailings.
 */
data class MailOptions(
    val subcategories: List<Long>,
    val categories: Int?,
    val isBrokenEmail: Boolean?,
    val outerTaskNotification: Boolean?,
    val amount: Int?,
    val notificationsTypes: Int?,
    val notifications: Int?,
    val mailingEnable: Boolean?
)

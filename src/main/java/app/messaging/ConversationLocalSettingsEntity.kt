/*
 * Holds mutable local settings: whether task info is shown, and the message text.
 */
package app.messaging

data class ConversationLocalSettingsEntity(
    var isTaskInfoVisible: Boolean,
    var messageText: String,
)

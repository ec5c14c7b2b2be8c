package conversation

import app.messaging.conversation.FullConversationInfo

/**
 * What the conversation screen shows besides its state: before the conversation is loaded only
 * the contact's name, then the loaded conversation.
 */
sealed class Payload {
    data class NameChanged(val userName: String) : Payload()
    data class Loaded(val conversation: FullConversationInfo) : Payload()
}

/*
 * Process-wide shared flow of conversation events, replaying the last 10 to each new subscriber.
 */
package conversations

import kotlinx.coroutines.flow.MutableSharedFlow

object ConversationEvents {
    val events: MutableSharedFlow<ConversationEvent> = MutableSharedFlow(10)

    sealed class ConversationEvent {
        data object ConversationChanged : ConversationEvent()
    }
}

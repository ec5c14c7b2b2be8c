/*
 * Chat states, with expiry tracked separately for task creator and executor.
 */
package com.zalmefen.network.domain.chat.entities

enum class ConversationChatAvailability {
    CHAT_STATE_AVAILABLE,
    CHAT_STATE_NOT_AVAILABLE,
    CHAT_STATE_EXPIRED_FOR_TASK_CREATOR,
    CHAT_STATE_EXPIRED_FOR_EXECUTOR
}

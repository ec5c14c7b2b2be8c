/*
 * Six messaging states: available, not available, or four named restriction cases.
 */
package com.zalmefen.messagingImpl.conversation.interactor.dataobjects

enum class MessagingType {
    AVAILABLE,
    NOT_AVAILABLE,
    USER_BANNED,
    CHAT_BLOCKED_CREATOR,
    CHAT_BLOCKED_EXECUTOR,
    USER_DELETED
}

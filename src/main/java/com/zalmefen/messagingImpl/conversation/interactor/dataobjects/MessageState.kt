/*
 * Three message states: published, rejected by a moderator, or no state.
 */
package com.zalmefen.messagingImpl.conversation.interactor.dataobjects

enum class MessageState {
    PUBLISHED, REJECTED_BY_MODERATOR, NO_STATE
}

/*
 * Message status values; unlike the delivery status, there is no NONE.
 */
package com.zalmefen.network.domain.chat.entities

enum class ConversationMessageStatus {
    PUBLISHED,
    READ,
    SENT
}

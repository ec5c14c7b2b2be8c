/*
 * Delivery states of a chat message: none, sent or read.
 */
package com.zalmefen.network.domain.chat.entities

enum class ConversationMessageDeliveryStatus {
    NONE,
    SENT,
    READ
}

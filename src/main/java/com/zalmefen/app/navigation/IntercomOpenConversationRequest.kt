/*
 * A navigation request that carries only a conversation id.
 */
package com.zalmefen.app.navigation

import com.zalmefen.navigation.requests.ActivityRequest

class IntercomOpenConversationRequest(
    conversationId: String,
) : ActivityRequest {
    val conversationId: String = conversationId
}

/*
 * Maps navigation requests to intents: SupportChatRequest becomes an intent for the chat activity,
 * and any other request yields null.
 */
package com.zalmefen.supportChatImpl

import android.content.Context
import android.content.Intent
import com.zalmefen.navigation.requests.NavigationRequest
import com.zalmefen.supportChat.SupportChatRequest
import navigation.IntentFactory

class SupportChatIntentFactory : IntentFactory {
    override fun createIntent(context: Context, request: NavigationRequest): Intent? =
        when (request) {
            is SupportChatRequest -> SupportChatActivity.createIntent(context)
            else -> null
        }
}

/*
 * Intent factory for push-notification navigation. PushNotificationHandlerRequest yields an intent
 * for PushNotificationHandlerActivity. Every other request type yields null.
 */
package com.zalmefen.fcm.handlerImpl

import android.content.Context
import android.content.Intent
import navigation.IntentFactory
import com.zalmefen.fcm.handler.PushNotificationHandlerRequest
import com.zalmefen.navigation.requests.NavigationRequest

class PushNotificationNavigationResolver : IntentFactory {

    override fun createIntent(context: Context, request: NavigationRequest): Intent? {
        return if (request is PushNotificationHandlerRequest) {
            PushNotificationHandlerActivity.createIntent(context)
        } else {
            null
        }
    }
}

package com.zalmefen.galvenor.handlerImpl

import android.content.Context
import android.content.Intent
import com.zalmefen.galveNor.handler.ButtonRequest
import com.zalmefen.galveNor.handler.GalveNorRequest
import com.zalmefen.galvenor.handlerImpl.android.NotificationHandlerActivity
import com.zalmefen.navigation.requests.NavigationRequest
import navigation.IntentFactory

/**
 * Opens the Galvenor notification handler for a tapped Galvenor push (its body or one of its
 * buttons), with the notification's ids and the URL it leads to. Every other request returns null.
 */
class GalvenorNavigationResolver : IntentFactory {

    override fun createIntent(context: Context, request: NavigationRequest): Intent? =
        when (request) {
            is GalveNorRequest ->
                NotificationHandlerActivity.createIntent(context, request.notificationRequest, request.destinationUrl)
            is ButtonRequest ->
                NotificationHandlerActivity.createIntent(context, request.notificationRequest, request.destinationUrl)
            else -> null
        }
}

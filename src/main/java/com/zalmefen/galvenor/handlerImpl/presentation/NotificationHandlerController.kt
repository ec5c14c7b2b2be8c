package com.zalmefen.galvenor.handlerImpl.presentation

import android.content.Context
import cloud.galvenor.mobile_sdk.Galvenor
import com.zalmefen.auth.TourRequest
import com.zalmefen.galveNor.handler.NotificationRequest
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch

class NotificationHandlerController(
    baseControllerDependencies: BaseControllerDependencies, defaultCoroutineContext: CoroutineContext,
    updater: UiUpdater,
    private val request: NotificationRequest,
    private val context: Context
) : BaseController2(defaultCoroutineContext, updater, baseControllerDependencies) {
    override fun onViewConnected(isFirstConnection: Boolean) {

        launch {
            // An empty buttonId is passed to Galvenor as null, never as an empty string.
            Galvenor.onPushClicked(context, request.messageId, request.buttonId.ifEmpty { null })
            // Runs after the click report in the same coroutine. isFirstConnection is not checked,
            // so every reconnect reports and navigates again.
            sendAction(NotificationAction.MoveToDestination(TourRequest(true)))
        }
    }
}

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
        if (!isFirstConnection) return

        launch {
            // An empty buttonId is passed to Galvenor as null, never as an empty string.
            Galvenor.onPushClicked(context, request.messageId, request.buttonId.ifEmpty { null })
            // Runs after the click report in the same coroutine. Reconnects return early above,
            // so the report and navigation happen only on the first connection.
            sendAction(NotificationAction.MoveToDestination(TourRequest(true)))
        }
    }
}

/*
 * Drives the pause dialog: a click on pause validates the reason, then either shows an input error
 * or pauses offers for the requested task. On success it logs an analytics event and closes the
 * screen; on failure it shows an error dialog with the message. Each step runs inside
 * launchCoroutine and reaches the view only through sendAction.
 */
package com.zalmefen.taskCardImpl.features.dranoFen.presentation

import analytics.core.EventHandler
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.taskCardImpl.features.dranoFen.interactors.PauseOffers
import com.zalmefen.taskCardImpl.features.dranoFen.interactors.ReasonVerifier
import com.zalmefen.taskCardImpl.features.dranoFen.navigation.DranoFenRequest
import app.analytics.events.OffersPausedEvent
import kotlin.coroutines.CoroutineContext

class DranoFenController(
    defaultCoroutineContext: CoroutineContext,
    uiUpdater: UiUpdater,
    baseControllerDependencies: BaseControllerDependencies,
    private val pauseOffers: PauseOffers,
    private val request: DranoFenRequest,
    private val verifyReason: ReasonVerifier,
    private val analyticsManager: EventHandler
) : BaseController2(defaultCoroutineContext, uiUpdater, baseControllerDependencies) {


    fun onPauseButtonClicked(text: CharSequence) {
        launchCoroutine {
            when (verifyReason.verify(text)) {
                // Only a verified reason is turned into a String and sent, and it is not trimmed
                // first.
                ReasonVerifier.VerifyResult.Verified -> pauseOffers(text.toString())
                ReasonVerifier.VerifyResult.Invalid.EmptyText -> sendAction(ViewAction.InputErrorEmptyText)
                ReasonVerifier.VerifyResult.Invalid.TooSmallLength -> sendAction(ViewAction.InputErrorTooSmallTextLength)
            }
        }
    }

    private suspend fun pauseOffers(reason: String) {
        when (val result = pauseOffers.execute(request.taskId, reason)) {
            PauseOffers.Result.Success -> {
                // The event is logged before the screen closes, and only on success, so failures
                // send no analytics.
                analyticsManager.handleEvent(OffersPausedEvent(request.taskId, reason))
                sendAction(ViewAction.CloseScreen)
            }
            is PauseOffers.Result.Error -> sendAction(ViewAction.ErrorDialog(result.message))
        }
    }
}

/*
 * Passes an offer id straight to NotifyExecutorChatWasOpened.execute and suspends until that call
 * returns, adding no other logic.
 */
package com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor

import com.zalmefen.network.interactors.solutions.NotifyExecutorChatWasOpened

class NotifyChatOpenedInteractor(
    private val notifyExecutorChatWasOpened: NotifyExecutorChatWasOpened,
) {
    suspend fun notifyOpened(offerId: Long) {
        notifyExecutorChatWasOpened.execute(offerId)
    }
}

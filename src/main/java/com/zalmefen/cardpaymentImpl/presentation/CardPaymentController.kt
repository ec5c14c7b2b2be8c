/*
 * Loads the card list through GetCardList on the first connection and sends it to the view as a
 * CardPaymentViewState action.
 */
package com.zalmefen.cardpaymentImpl.presentation

import com.zalmefen.cardpaymentImpl.interactor.GetCardList
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch

class CardPaymentController(
    baseControllerDependencies: BaseControllerDependencies,
    updater: UiUpdater,
    defaultCoroutineContext: CoroutineContext,
    private val getCardList: GetCardList
) : BaseController2(
        defaultCoroutineContext = defaultCoroutineContext,
        uiUpdater = updater,
        baseControllerDependencies = baseControllerDependencies
) {

  override fun notifyConnected(isFirstConnection: Boolean) {
    // On reconnection the view is redrawn instead of loading the cards again.
    if (!isFirstConnection) {
      updateUi()
      return
    }

    // The load runs in a coroutine, so notifyConnected returns before the card list arrives.
    launch {
      // Any result other than Value is shown as an empty list, so this controller never sends an
      // error state. A failed load and having no cards therefore look the same to the view.
      when (val result = getCardList()) {
        is GetCardList.Result.Value -> sendAction(CardPaymentViewState(result.cardList))
        else -> sendAction(CardPaymentViewState(emptyList()))
      }
    }
  }

}

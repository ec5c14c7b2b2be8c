/*
 * Builds the bound-card payment screen state from the init info's toolbar and the shared container
 * of upload validation errors. The state is rebuilt each time reduceState runs.
 */
package com.zalmefen.cardpaymentImpl.pages.boundCard.interactors

import app.cardinit.CardPaymentInitInfo
import com.zalmefen.data.container.Container
import com.zalmefen.presentation.updater.BaseReducer

class BoundCardPaymentReducer(
  private val initInfo: CardPaymentInitInfo,
  private val validationErrors: Container<MutableList<UploadBoundCard.UploadError>>,
) : BaseReducer<BoundCardPaymentReducer.State>() {

  override suspend fun reduceState(): State {
    val toolbar = initInfo.toolbar
    // This is true when the list holds at least one WrongSecurityCodeLengthError. An empty list
    // gives false.
    val secureCodeValid =
      validationErrors.getValue().any { it is UploadBoundCard.UploadError.WrongSecurityCodeLengthError }
    return State.Value(toolbar, secureCodeValid)
  }

  sealed class State {
    data class Value(val toolbar: String, val isSecureCodeValid: Boolean) : State()
  }
}

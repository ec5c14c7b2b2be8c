/*
 * Drives the package purchase screen by turning user actions into interactor calls and routing
 * their results. Day count and recurrent toggles only forward the value, while the pay action logs
 * an analytics event, runs GarneNoPackage and branches on its result. When funds are short it
 * navigates to card payment or account recharge under a request code. onNavigationResult matches
 * that code and the result type, then calls processPayment with the returned order id. An
 * in-process payment opens an info dialog under its own code, and that result closes the activity.
 */
package com.zalmefen.tariffsImpl.pages.garneNo.presentation

import analytics.core.EventHandler
import com.zalmefen.analytics.PackDuration
import com.zalmefen.analytics.PackType
import com.zalmefen.analytics.events.PackageSelectionFormFinishedEvent
import com.zalmefen.analytics.events.PackageSelectionFormFinishedEvent.Location
import com.zalmefen.cardpayment.CardPaymentRequest
import com.zalmefen.cardpayment.CardPaymentResult
import com.zalmefen.designSystem.dialogs.InfoDialogRequest
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.recharge.RechargeAccountRequest
import com.zalmefen.recharge.RechargeResult
import com.zalmefen.tariffs.TariffsRequest
import com.zalmefen.tariffsImpl.interactor.ProcessPayment
import com.zalmefen.tariffsImpl.pages.garneNo.interactor.GarneNoPackage
import com.zalmefen.tariffsImpl.pages.garneNo.interactor.SelectDaysCount
import com.zalmefen.tariffsImpl.pages.garneNo.interactor.SetRecurrentPayment
import com.zalmefen.tariffsImpl.presentation.TariffsAction
import com.zalmefen.tariffsImpl.presentation.TariffsActionHandler
import com.zalmefen.utils.exhaustive
import app.registrar.alt.StringKeys
import app.resources.ResourceProvider
import java.io.Serializable
import kotlin.coroutines.CoroutineContext

internal class GarneNoPackageController(
  baseControllerDependencies: BaseControllerDependencies,
  updater: UiUpdater,
  defaultCoroutineContext: CoroutineContext,
  private val garneNoPackage: GarneNoPackage,
  private val selectDaysCount: SelectDaysCount,
  private val processPayment: ProcessPayment,
  private val tariffRouter: TariffsActionHandler,
  private val setRecurrentPayment: SetRecurrentPayment,
  private val analyticsManager: EventHandler,
  private val resourcesManager: ResourceProvider,
  private val request: TariffsRequest
) : BaseController2(
  defaultCoroutineContext,
  updater,
  baseControllerDependencies
) {

  /**
   * Runs only after a recharge or card payment returns an order id through onNavigationResult,
   * never directly from a click.
   */
  private fun processPayment(orderId: Long) {
    launchTaskWithProgress {
      when (val status: ProcessPayment.PaymentStatus = processPayment.invoke(orderId)) {
        is ProcessPayment.PaymentStatus.InProcess -> {
          // The dialog uses ProcessPaymentResultRequestCode so that its dismissal reaches
          // onNavigationResult, which then cancels the activity.
          showInfoDialog(
            InfoDialogRequest(
              message = status.message,
              positiveButtonLabel = resourcesManager.getString(StringKeys.dialogButtonText)
            ),
            ProcessPaymentResultRequestCode
          )
        }
        is ProcessPayment.PaymentStatus.Success -> {
          tariffRouter.handleAction(TariffsAction.BuyPackageSuccessAction(status.message))
        }
        is ProcessPayment.PaymentStatus.Fail -> {
          showMessage(status.message)
        }
        is ProcessPayment.PaymentStatus.Error -> showError(status.networkError)
        is ProcessPayment.PaymentStatus.RecurrentFail -> {
          tariffRouter.handleAction(TariffsAction.BuyPackageSuccessAction(status.message))
        }
      }.exhaustive
    }
  }

  /**
   * The call is fire-and-forget: nothing here reads what selectDaysCount returns.
   */
  fun onDaysCountSelected(daysCount: Int) {
    launchTask {
      selectDaysCount(daysCount)
    }
  }

  fun onPayClick() {
    launchTaskWithProgress {
      // The event is sent before the purchase attempt, so it is logged whatever the result turns
      // out to be.
      analyticsManager.handleEvent(
        PackageSelectionFormFinishedEvent(
          location = when (request.fromType) {
            TariffsRequest.FromType.PROFILE -> Location.PROFILE
            TariffsRequest.FromType.PUSH_NOTIFICATION -> Location.PUSH_NOTIFICATION
            TariffsRequest.FromType.NOTIFICATIONS -> Location.NOTIFICATIONS
            TariffsRequest.FromType.RECHARGE -> Location.REFILL_ACCOUNT_SCREEN
          }
        )
      )
      when (val result: GarneNoPackage.GarneNoResult = garneNoPackage.invoke()) {
        is GarneNoPackage.GarneNoResult.Success -> {
          tariffRouter.handleAction(TariffsAction.BuyPackageSuccessAction(result.message))
        }
        is GarneNoPackage.GarneNoResult.NeedRecharge -> {
          // The same recharge payload serves both branches below: it is the navigation target
          // itself, or it is wrapped for card payment.
          val startPayload = RechargeAccountRequest.ForPackage(
            actionOrigin = RechargeAccountRequest.ActionOrigin.TARIFFS,
            amount = result.amount,
            objectId = result.objectId,
            objectType = result.objectType,
            packageCost = result.packageCost,
            daysCount = result.daysCount,
            packType = PackType.UNLIM_PACK,
            packDuration = PackDuration(
              type = PackType.UNLIM_PACK,
              duration = result.packageDuration
            ),
            isRecurrentPayment = result.isRecurrent,
            tariffsOrigin = when (request.fromType) {
              TariffsRequest.FromType.PROFILE -> RechargeAccountRequest.ForPackage.TariffsOrigin.PROFILE
              TariffsRequest.FromType.PUSH_NOTIFICATION -> RechargeAccountRequest.ForPackage.TariffsOrigin.PUSH_NOTIFICATION
              TariffsRequest.FromType.NOTIFICATIONS -> RechargeAccountRequest.ForPackage.TariffsOrigin.NOTIFICATIONS
              TariffsRequest.FromType.RECHARGE -> RechargeAccountRequest.ForPackage.TariffsOrigin.RECHARGE
            },
            solutionUuid = null,
            taskId = null
          )
          if (result.isRecurrent) {
            // For recurrent payment the payload is wrapped with the amount, and only a
            // CardPaymentResult.Success under code 24 continues to processPayment.
            navigateTo(CardPaymentRequest.Default(result.amount, startPayload), GarneNoRecurrentNeedPaymentRequestCode)
          } else {
            // A RechargeResult returned under code 23 carries the order id that is passed to
            // processPayment.
            navigateTo(startPayload, GarneNoNeedPaymentRequestCode)
          }
        }
        is GarneNoPackage.GarneNoResult.NeedBindCard -> {
          tariffRouter.handleAction(TariffsAction.BindCardAction)
        }
        is GarneNoPackage.GarneNoResult.Error -> {
          showError(result.networkError)
        }
      }.exhaustive
    }
  }

  fun onRecurrentChanged(isRecurrent: Boolean) {
    launchTask {
      setRecurrentPayment.invoke(isRecurrent)
    }
  }

  /**
   * The three codes must stay distinct, because onNavigationResult tells the returning screens
   * apart only by these values.
   */
  companion object {

    const val GarneNoNeedPaymentRequestCode = 23
    const val GarneNoRecurrentNeedPaymentRequestCode = 24
    private const val ProcessPaymentResultRequestCode = 35
  }

  /**
   * Any mismatched pair, for example code 24 with a non-Success card result, or a null result,
   * falls through and does nothing, except code 35, which cancels whatever the result is.
   */
  override fun onNavigationResult(requestCode: Int?, requestResult: NavigationResult?, payload: Serializable?) {
    when {
      requestCode == GarneNoNeedPaymentRequestCode &&
        requestResult is RechargeResult -> processPayment(requestResult.orderId)
      requestCode == GarneNoRecurrentNeedPaymentRequestCode &&
        requestResult is CardPaymentResult.Success -> processPayment(requestResult.orderId)
      requestCode == ProcessPaymentResultRequestCode -> cancelActivity()
    }
  }

  /**
   * firstConnection is ignored, so every connection, including a reconnect, sends Init, and the
   * presenter then sets the recurrent switch without animation.
   */
  override fun notifyConnected(firstConnection: Boolean) {
    updateUi(GarneNoUpdateReason.Init)
  }
}

/*
 * Lets the task's creator mark the task as accepted or declined and passes that choice on to the
 * finishing flow. onAcceptedClick first reads getWarningEnabled. If the warning is on, it shows a
 * confirmation dialog and stops. onNavigationResult then stores completion status true and
 * notifies the router, but only when the positive button was pressed. If the warning is off, both
 * steps run at once. onDeclinedClick stores false and notifies the router with no dialog. Every
 * path runs inside launchInScope and stores the status before calling onFinishingStatusSelected.
 */
package com.zalmefen.finishTaskImpl.finishingByCreator.page.changeStatus.presentation

import app.resources.ResourceProvider
import com.zalmefen.designSystem.dialogs.InfoDialogRequest
import com.zalmefen.designSystem.dialogs.InfoDialogResult
import com.zalmefen.finishTaskImpl.finishingByCreator.interactor.EditFinishingByCreator
import com.zalmefen.finishTaskImpl.finishingByCreator.page.changeStatus.interactors.GetWarningEnabled
import com.zalmefen.finishTaskImpl.finishingByCreator.presentation.FinishingByCreatorActions
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import finishtask.StringIds
import java.io.Serializable
import kotlin.coroutines.CoroutineContext

class ChangeStatusController(
  baseControllerDependencies: BaseControllerDependencies,
  defaultCoroutineContext: CoroutineContext,
  updater: UiUpdater,
  private val editFinishingByCreator: EditFinishingByCreator,
  private val finishingByCreatorRouter: FinishingByCreatorActions,
  private val getWarningEnabled: GetWarningEnabled,
  private val resourcesManager: ResourceProvider,
) : BaseController2(
  defaultCoroutineContext = defaultCoroutineContext,
  uiUpdater = updater,
  baseControllerDependencies = baseControllerDependencies
) {

  fun onAcceptedClick() {
    launchInScope {
      // The flag is fetched again on every click, inside the coroutine, and only its showWarning
      // field is used.
      val showWarning = getWarningEnabled().showWarning
      if (showWarning) {
        // The status is changed only after the user confirms the warning dialog
        val infoDialogRequest = InfoDialogRequest(
          title = resourcesManager.getString(StringIds.changeStatusWarningTitle),
          message = resourcesManager.getString(StringIds.changeStatusWarningMessage),
          accent = InfoDialogRequest.AccentType.POSITIVE_ACCENTED,
          positiveButtonLabel = resourcesManager.getString(StringIds.changeStatusWarningPositive),
          negativeButtonLabel = resourcesManager.getString(StringIds.changeStatusWarningNegative)
        )
        // Nothing is saved here. The answer comes back through onNavigationResult under the same
        // request code.
        showInfoDialog(infoDialogRequest, EMPTY_REQUEST_CODE)
      } else {
        // This is the same store-then-notify pair used by the other two paths; completion status
        // is set before the router hears that a status was chosen.
        editFinishingByCreator.setCompletionStatus(true)
        finishingByCreatorRouter.onFinishingStatusSelected()
      }
    }
  }

  /**
   * Declining skips the warning check entirely and stores false straight away.
   */
  fun onDeclinedClick() {
    launchInScope {
      editFinishingByCreator.setCompletionStatus(false)
      finishingByCreatorRouter.onFinishingStatusSelected()
    }
  }

  /**
   * Results with any other request code are ignored. For the warning dialog, any action other than
   * PositivePressed stores nothing and leaves the router uncalled.
   */
  override fun onNavigationResult(requestCode: Int?, requestResult: NavigationResult?, payload: Serializable?) {
    if (requestCode == EMPTY_REQUEST_CODE) {
      val infoDialogResult = requestResult as InfoDialogResult
      if (infoDialogResult.action == InfoDialogResult.Action.PositivePressed) {
        launchInScope {
          editFinishingByCreator.setCompletionStatus(true)
          finishingByCreatorRouter.onFinishingStatusSelected()
        }
      }
    }
  }

  companion object {
    /**
     * This is the only request code this controller shows a dialog with, so the dialog and its
     * result are matched through this value.
     */
    private const val EMPTY_REQUEST_CODE = 0
  }
}

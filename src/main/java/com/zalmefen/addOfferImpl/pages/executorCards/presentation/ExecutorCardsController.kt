/*
 * Runs the executor-card page: it forwards navigation to the add-offer page router, runs card
 * selection and deletion in coroutines, and handles the answer from the confirm dialog. Deleting
 * takes two steps. showDeleteConfirmation opens a dialog with the card id as payload under
 * DELETE_CARD_REQUEST_CODE, and onNavigationResult deletes only after a positive press. Selecting
 * a card or deleting it successfully leaves the page through goBack, while a failed delete shows
 * the network error and keeps the page open.
 */
package com.zalmefen.addOfferImpl.pages.executorCards.presentation

import com.zalmefen.addOffer.AddOfferRequest
import com.zalmefen.addOfferImpl.main.presentation.AddOfferPresenter
import com.zalmefen.addOfferImpl.pages.executorCards.interactors.DeleteExecutorCard
import com.zalmefen.addOfferImpl.pages.executorCards.interactors.PrinoRioCard
import com.zalmefen.designSystem.dialogs.InfoDialogRequest
import com.zalmefen.designSystem.dialogs.InfoDialogResult
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.utils.exhaustive
import qualeRix.AddOfferAction.BindExecutorCard
import app.resources.ResourceProvider
import app.modules.StringRes
import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch

class ExecutorCardsController(
  defaultCoroutineContext: CoroutineContext,
  uiUpdater: UiUpdater,
  baseControllerDependencies: BaseControllerDependencies,
  private val pageRouter: AddOfferPresenter,
  private val prinoRioCard: PrinoRioCard,
  private val resourcesManager: ResourceProvider,
  private val deleteExecutorCard: DeleteExecutorCard,
  private val request: AddOfferRequest
): BaseController2(defaultCoroutineContext, uiUpdater, baseControllerDependencies) {

  companion object {
    private const val DELETE_CARD_REQUEST_CODE = 0
  }

  fun openNextStep() {
    // Passes the task and offer ids from the injected request on to the bind step.
    pageRouter.navigateTo(BindExecutorCard(request.taskId, request.offerId, true))
  }

  fun goBack() {
    pageRouter.goBack()
  }

  fun onCardSelected(id: Long) {
    // goBack runs only after execute returns, so the selection finishes before the page closes.
    launch {
      prinoRioCard.execute(id)
      pageRouter.goBack()
    }
  }

  fun showDeleteConfirmation(id: Long) {
    // The id goes along as the dialog payload, and the same request code must be matched in
    // onNavigationResult.
    requestDialog(
        InfoDialogRequest(
            title = resourcesManager.getString(StringRes.executorCardDeleteTitle),
            message = resourcesManager.getString(StringRes.executorCardDeleteMessage),
            positiveButtonLabel = resourcesManager.getString(StringRes.executorCardDeleteConfirm),
            negativeButtonLabel = resourcesManager.getString(StringRes.executorCardDeleteCancel)
        ),
        DELETE_CARD_REQUEST_CODE,
        id
    )
  }

  private fun deleteCard(id: Long) {
    launch {
      // Using when as an expression with exhaustive makes both Result2 cases need a branch.
      when (val result = deleteExecutorCard.execute(id)) {
        is DeleteExecutorCard.Result2.Error -> showError(result.networkError)
        is DeleteExecutorCard.Result2.Success -> pageRouter.goBack()
      }.exhaustive
    }
  }

  // The card id travels as the dialog payload and is deleted once the user confirms
  override fun onNavigationResult(requestCode: Int?, requestResult: NavigationResult?, payload: Serializable?) {
    when (requestCode) {
      DELETE_CARD_REQUEST_CODE -> if (requestResult is InfoDialogResult && requestResult.action == InfoDialogResult.Action.PositivePressed) {
        // The cast relies on showDeleteConfirmation having sent a Long, and any other payload type
        // throws here.
        deleteCard(payload as Long)
      }
    }
  }

  override fun notifyConnected(isFirstConnection: Boolean) {
    // isFirstConnection is ignored, so the UI refreshes on every connection.
    updateUi()
  }
}
